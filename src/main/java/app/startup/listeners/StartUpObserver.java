/*
 * LiveData observer for the start-up activity whose type decides how a new value is handled. Type
 * 0 opens MainActivity with the value as Uri data, type 1 shows the user agreement dialog, type 2
 * switches gray rendering on or off, and any other type shows the open screen.
 */
package app.startup.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import app.callbacks.MultiCallback;

import com.dq.base.utils.ScreenTools;
import com.zy.app.R;
import com.zy.app.model.response.RespOpenScreen;
import com.zy.app.module.main.MainActivity;
import com.zy.app.module.startup.StartUpActivity;
import com.zy.app.module.startup.UserAgreementDialog;

public final class StartUpObserver implements Observer<Object> {
    public final int type;
    public final StartUpActivity activity;

    public StartUpObserver(StartUpActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type){
            case 0:
                // A null Uri still starts MainActivity, just with no data.
                final Uri uri = (Uri) value;
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setData(uri);
                activity.startActivity(intent);
                // Finishing takes the start-up screen off the back stack, so Back does not return
                // to it.
                activity.finish();
                break;
            case 1:
                // the agreement dialog can only be left through its own buttons
                UserAgreementDialog dialog = new UserAgreementDialog(activity, R.style.dialogNoFrame);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // The dialog reports back through a MultiCallback tied to the activity with code
                // 4.
                dialog.callback = new MultiCallback(activity, 4);
                dialog.show();
                break;

            case 2:
                // Unboxing throws NullPointerException if a null value is posted.
                final boolean status = (boolean) value;
                // Gray changes only when it differs from the activity's current mode: gray with
                // false removes it, non-gray with true applies it, and the other two cases do
                // nothing.
                if (activity.isGrayMode()) {
                    if (!status) {
                        ScreenTools.setViewGray(activity.getWindow().getDecorView(), false);
                    }
                } else if (status) {
                    ScreenTools.setViewGray(activity.getWindow().getDecorView(), true);
                }
                break;

            default:
                final RespOpenScreen screen = (RespOpenScreen) value;
                StartUpActivity.showOpenScreen(activity, screen);
        }
    }
}
