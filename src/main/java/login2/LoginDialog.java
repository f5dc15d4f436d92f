/*
 * Builds the login sheet and the chain of calls that ends in a server login. The constructor gets
 * a DQUtilityWrapper from the application component, inflates the layout, builds the agreement
 * sentence with two linked phrases, and wires the cancel and checkbox listeners. confirmLogin
 * checks consent and opens a CommonDialog. Its DialogClickListener starts the platform SDK login,
 * whose callbacks fill a ReqLogin and call doLogin. doLogin sends the request, and LoginCallback
 * reports the result through the DialogMessage action.
 */
package login2;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.dq.base.dagger.module.DQModule;
import com.dq.base.dagger.module.DQModule_ProvideTVUtilityWrapperFactory;
import com.dq.base.module.base.DQUtilityWrapper;
import com.dq.base.module.base.model.DialogMessage;
import com.dq.base.utils.HttpUtils;
import com.dq.base.utils.ToastUtils;
import com.dq.base.widget.dialog.BaseDialog;
import com.dq.base.widget.dialog.LoadingDialog;
import com.zy.app.R;
import com.zy.app.ZYApplication;
import com.zy.app.api.Api;
import com.zy.app.base.BaseActivity;
import com.zy.app.databinding.DialogLoginBinding;
import com.zy.app.model.request.ReqLogin;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.main.AppGlobals;
import dialog.CommonDialog;
import login.CallbackAdapter;

public final class LoginDialog {
    public final DialogLoginBinding binding;
    public final DialogMessage message;
    public final AlertDialog dialog;
    public final DQUtilityWrapper utilityWrapper;
    public final BaseActivity activity;
    /**
     * Set by LinkSpan when a link is tapped. Nothing in this class reads or resets it.
     */
    public boolean linkClicked;

    public LoginDialog(BaseActivity activity, DialogMessage message) {
        this.activity = activity;
        this.message = message;

        // Build the application component on first use
        ZYApplication applicationContext = (ZYApplication) activity.getApplicationContext();
        // The component is stored on the application, so it is built once and every later dialog
        // reuses the same provider.
        if (applicationContext.appComponent == null) {
            DQModule module = Preconditions.checkNotNull(new DQModule(applicationContext));
            Preconditions.checkBuilderRequirement(module, DQModule.class);
            CallbackAdapter component = new CallbackAdapter();
            // DoubleCheck caches the first DQUtilityWrapper the factory makes, so every get()
            // returns that instance.
            component.utilityWrapperProvider = DoubleCheck.provider(DQModule_ProvideTVUtilityWrapperFactory.create(module));
            applicationContext.appComponent = component;
        }
        this.utilityWrapper = (DQUtilityWrapper) ((Provider) applicationContext.appComponent.utilityWrapperProvider).get();

        LayoutInflater inflater = LayoutInflater.from(this.activity);
        this.binding = DataBindingUtil.inflate(inflater, R.layout.dialog_login, null, false);

        this.dialog = new BaseDialog.Builder(this.activity, R.style.DialogWhite)
                .setView(this.binding.getRoot())
                .create();

        Window window = this.dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_anim_fun2);
        // This is the same window setup as LanguageDialog: no decor padding, full width, content
        // height and bottom gravity.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        this.binding.setHandler(this);

        String t1 = this.activity.getString(R.string.login_hint1);
        String t2 = this.activity.getString(R.string.login_hint2);
        String t3 = this.activity.getString(R.string.login_hint3);
        String t4 = this.activity.getString(R.string.login_hint4);
        String t5 = this.activity.getString(R.string.login_hint5);
        String text = t1 + t2 + t3 + t4 + t5;
        SpannableString spanString = new SpannableString(text);
        linkify(spanString, text, t2, AppGlobals.getAgreementUrl());
        linkify(spanString, text, t4, AppGlobals.getPrivacyUrl());
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        binding.agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreementView.setText(spanString);

        // Cancelling the sheet by back or by an outside touch passes false to the message action.
        this.dialog.setOnCancelListener(new CancelListener(message, 0));

        binding.rememberCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, activity));
    }

    /**
     * This is static, so the SDK callbacks can finish the flow with just the dialog and the filled
     * ReqLogin. It shows a loading dialog and sends the Api login call. LoginCallback.onFinish is
     * what dismisses the loading dialog and the sheet.
     */
    public static void doLogin(LoginDialog loginDialog, ReqLogin login) {
        LoadingDialog loadingDialog = new LoadingDialog(loginDialog.activity);
        loadingDialog.show();
        HttpUtils.executeDQRequest(loginDialog.utilityWrapper.getApiRequestService(Api.class).login(login), new LoginCallback(loginDialog, login, loadingDialog), null);
    }

    public final void confirmLogin(String type) {
        // Without consent no confirmation opens, only the hint toast.
        if (!binding.rememberCheckBox.isChecked()) {
            ToastUtils.showToast(activity, activity.getString(R.string.login_hint_checkbox));
            return;
        }

        String platform = "";
        // A type outside these five leaves platform at its initial value and still opens the
        // confirmation.
        switch (type) {
            case "wechat":
                platform = activity.getString(R.string.wechat);
                break;
            case "qq":
                platform = activity.getString(R.string.qq);
                break;
            case "sina":
                platform = activity.getString(R.string.sina);
                break;
            case "facebook":
                platform = activity.getString(R.string.facebook);
                break;
            case "twitter":
                platform = activity.getString(R.string.twitter);
                break;
        }
        String dialogMsg = activity.getString(R.string.login_dialog_hint);
        CommonDialog commonDialog = new CommonDialog(activity);
        // The app name and the platform name fill the format arguments in that order.
        commonDialog.messageText = String.format(dialogMsg, activity.getString(R.string.app_name), platform);
        commonDialog.negativeText = activity.getString(R.string.cancel);
        commonDialog.negativeListener = null;
        commonDialog.positiveText = activity.getString(R.string.login_do);
        // The type string travels to DialogClickListener as data, where it picks the SDK and
        // callback.
        commonDialog.positiveListener = new DialogClickListener(this, type, 0);
        commonDialog.show();
    }

    public final void linkify(SpannableString spanText, String content, String subString, String url) {
        // indexOf finds the first occurrence of the phrase in the whole sentence, and end is that
        // start plus the phrase length.
        int start = content.indexOf(subString);
        int end = start + subString.length();
        android.text.style.ClickableSpan clickableSpan = new LinkSpan(this, subString, url);
        // All three spans cover the same range: the click target, the link colour and the
        // underline.
        spanText.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.bg_login_link)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
