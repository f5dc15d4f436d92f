package cn.soltetro.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.pelsarix.cinitalia.R;

/** Asks where a picture comes from: 0 the camera, 1 the gallery (OnChooseListener.onChoose). */
public class ChooseImgDialog {
    public interface OnChooseListener {
        void onChoose(int nID);
    }

    private final AlertDialog dialog;
    private OnChooseListener listener;

    public ChooseImgDialog(Context context) {
        CharSequence[] items = {context.getString(R.string.choose_img_camera), context.getString(R.string.choose_img_gallery)};
        dialog = new AlertDialog.Builder(context).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (listener != null) {
                    listener.onChoose(which);
                }
            }
        }).create();
    }

    public void setOnChooseListener(OnChooseListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
