/*
 * Builds a bottom-anchored comment entry dialog from a data-bound layout and opens it with the
 * keyboard raised. The constructor inflates the binding, wraps its root in an AlertDialog, styles
 * the window, makes this object the layout's handler and attaches the character counter.
 * showDialog then shows the dialog, focuses the input and posts a delayed keyboard toggle.
 */
package app.news.detail;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.dq.base.utils.Callback;
import com.dq.base.widget.dialog.BaseDialog;
import com.zy.app.R;
import com.zy.app.databinding.DialogNewsCommentBinding;

public final class NewsCommentDialog {
    public Callback callback;
    public final Context context;
    public final DialogNewsCommentBinding binding;
    public final AlertDialog dialog;

    public NewsCommentDialog(Context context) {
        this.context = context;

        // The layout is inflated with no parent so its root can be handed to the dialog builder as
        // the whole content view.
        this.binding = (DialogNewsCommentBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_news_comment, null, false);

        this.dialog = new BaseDialog.Builder(context, R.style.dialogNoFrame).setView(this.binding.getRoot()).create();

        // Full-width dialog anchored to the bottom of the screen
        Window window = this.dialog.getWindow();
        window.setWindowAnimations(R.style.animationBottomShow);
        // Clearing the decor view's padding lets the MATCH_PARENT width reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        this.binding.setHandler(this);
        this.binding.commentInput.addTextChangedListener(new CommentCounterWatcher(this));
    }

    public final void setReplyHint(String nickname) {
        // The hint reads as the localized reply word, a space, the nickname and a colon.
        this.binding.commentInput.setHint(this.context.getString(R.string.reply) + " " + nickname + ":");
    }

    public final void showDialog() {
        this.dialog.show();
        this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The input is made focusable before requestFocus so focus can land on it; CallbackRunner
        // kind 0 toggles the soft input 100 ms later.
        this.binding.commentInput.setFocusable(true);
        this.binding.commentInput.setFocusableInTouchMode(true);
        this.binding.commentInput.requestFocus();
        // Bring up the keyboard once the dialog is shown
        this.binding.commentInput.postDelayed(new CallbackRunner(this, 0), 100L);
    }
}
