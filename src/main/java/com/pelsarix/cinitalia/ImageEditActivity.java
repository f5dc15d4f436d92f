package com.pelsarix.cinitalia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import cn.soltetro.utils.LogUtils;

/**
 * Crops the picture at the intent's data to a square avatar and, on confirm, answers it as JPEG
 * bytes in the result's "bitmap" extra. A picture that can't be read ends with RESULT_CANCELED.
 */
public class ImageEditActivity extends Activity {
    public static final int REQUEST_CODE = 13;
    private static final int SIZE = 320;
    private Bitmap avatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        avatar = crop(getIntent().getData());
        if (avatar == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        image.setImageBitmap(avatar);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(this);
        done.setId(R.id.btn_finish);
        done.setText(R.string.step_finish);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                avatar.compress(Bitmap.CompressFormat.JPEG, 90, out);
                setResult(RESULT_OK, new Intent().putExtra("bitmap", out.toByteArray()));
                finish();
            }
        });
        root.addView(done);
        setContentView(root);
    }

    private Bitmap crop(Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            int side = Math.min(picture.getWidth(), picture.getHeight());
            Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side);
            return Bitmap.createScaledBitmap(square, Math.min(side, SIZE), Math.min(side, SIZE), true);
        } catch (Exception e) {
            LogUtils.exception(e);
            return null;
        }
    }
}
