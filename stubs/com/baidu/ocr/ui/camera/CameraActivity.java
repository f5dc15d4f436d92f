// Stand-in for the Baidu OCR SDK (com.baidu.ocr, ocr-sdk and its sample code), not served by the registry:
// the sample's capture screen. It asks the device's camera app (ACTION_IMAGE_CAPTURE) to write
// the photo to the "outputFilePath" extra and answers RESULT_OK once the file is there, else
// RESULT_CANCELED. Needs a manifest entry.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    private static final int REQUEST_CAPTURE = 1;
    private File output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        if (path == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        output = new File(path);
        if (savedInstanceState == null) {
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
            try {
                startActivityForResult(capture, REQUEST_CAPTURE);
            } catch (RuntimeException e) { // no camera app, or the file URI refused
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE) {
            Intent result = new Intent();
            result.putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE));
            setResult(resultCode == RESULT_OK && output.isFile() ? RESULT_OK : RESULT_CANCELED, result);
            finish();
        }
    }
}
