/*
 * Builds a language chooser dialog that sits at the bottom of the screen, from the
 * dialog_choose_language layout, with this object as the binding's handler. The radio group starts
 * on rb_non or rb_it, depending on AppGlobals.isNonItalianLanguage(). The group and the title are
 * greyed when the user manager reports gray mode. The constructor only creates the dialog and does
 * not show it.
 */
package login2;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.dq.base.utils.ScreenTools;
import com.zy.app.R;
import com.zy.app.base.BaseActivity;
import com.zy.app.databinding.DialogChooseLanguageBinding;

import app.main.AppGlobals;
import user.UserManagerHolder;

public final class LanguageDialog {
    public final DialogChooseLanguageBinding binding;
    public final AlertDialog dialog;

    public LanguageDialog(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_choose_language, null, false);

        dialog = new AlertDialog.Builder(activity, R.style.DialogWhite).setView(binding.getRoot()).create();

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_anim_fun2);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The sheet is full width and only as tall as its content. Together with the zero decor
        // padding, it reaches the screen edges.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        // Binding expressions in the layout reach this object through the handler variable.
        binding.setHandler(this);

        // The preselection comes from AppGlobals each time a dialog is built, not from any state
        // kept here.
        int id = AppGlobals.isNonItalianLanguage() ? R.id.rb_non : R.id.rb_it;
        binding.languageGroup.check(id);

        // Gray mode greys just these two views, not the whole window.
        if (UserManagerHolder.INSTANCE.isGrayModel()) {
            ScreenTools.setViewGray(binding.languageGroup);
            ScreenTools.setViewGray(binding.titleView);
        }
    }
}
