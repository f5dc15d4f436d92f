/*
 * Base activity that shows server popups one at a time, with a Realm record for each popup's save
 * key. It routes dialog requests by numeric type to the login, language, share or popup dialogs
 * and hands the rest to the superclass. Activity results are forwarded to the four share SDK
 * helpers.
 */
package com.zy.app.base;

import app.share.listeners.ShareContent;
import dialog2.CancelHandler;
import login2.LanguageDialog;
import login2.LoginDialog;
import user.UserManagerHolder;

import android.app.Dialog;
import android.content.Intent;
import android.view.Window;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.DQViewModel;

import com.dq.base.manager.IndexedFunction1;
import com.dq.base.module.base.DQBindingActivity;
import com.dq.base.module.base.model.DialogMessage;
import com.dq.base.utils.ListUtils;
import com.dq.base.utils.share.FBTools;
import com.dq.base.utils.share.QQTools;
import com.dq.base.utils.share.TwitterTools;
import com.dq.base.utils.share.WeiboTools;
import com.zy.app.R;
import com.zy.app.model.realm.RlmSaveId;
import com.zy.app.model.response.RespPopInfo;
import com.zy.app.module.main.NewsDialog;
import com.zy.app.module.main.TipDialog;
import com.zy.app.module.share.ShareDialog;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public abstract class BaseActivity<VM extends DQViewModel, DB extends ViewDataBinding> extends DQBindingActivity<VM, DB> {
    public static final int DEFAULT_TYPE;
    /**
     * While true, showPopups returns at once, so this method puts at most one popup on screen at a
     * time.
     */
    public boolean popupShowing = false;

    static {
        DEFAULT_TYPE = 0;
    }

    /**
     * Takes items from the front of popList, one per call, until one is shown or the list runs
     * out. Example: with [A already saved, B type "1" with news popups off, C type "2" with tips
     * on], A is skipped, B is written and skipped, and C is written and shown. The remaining list
     * goes to the dialog's cancel listener.
     */
    public final void showPopups(List popList) {
        if (popupShowing) return;
        if (ListUtils.isEmpty(popList)) return;
        // remove(0) changes the caller's list, so popList must be mutable.
        RespPopInfo.PopItem popItem = (RespPopInfo.PopItem) popList.remove(0);
        KClass kotlinClass = JvmClassMappingKt.getKotlinClass(RlmSaveId.class);
        RlmSaveId save = (RlmSaveId) viewModel.realm.query(kotlinClass, "key == $0", popItem.getSaveKey())
                .first().find();
        if (save != null) {
            showPopups(popList);
            return;
        }else{
            // The write runs before the type and settings checks, so it also happens for items
            // that end up not shown.
            viewModel.realm.writeBlocking(new IndexedFunction1(popItem, 15));
        }

        // Type "1" opens NewsDialog and type "2" opens TipDialog, each only when the user manager
        // allows it; any other type is skipped.
        if("1".equals(popItem.popType)){
            if (UserManagerHolder.INSTANCE.shouldShowPopNews()) {
                NewsDialog dialog = new NewsDialog(this, R.style.dialogNoFrame);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.popItem = popItem;
                // The listener gets the list without the current item, so the queue can go on from
                // there.
                dialog.setOnCancelListener(new CancelHandler(this, popList, 0));
                dialog.show();
                popupShowing = true;
            } else {
                showPopups(popList);
            }
        }else if("2".equals(popItem.popType)){
            if(UserManagerHolder.INSTANCE.shouldShowPopTip()){
                TipDialog dialog = new TipDialog(this, R.style.dialogNoFrame);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.popItem = popItem;
                dialog.setOnCancelListener(new CancelHandler(this, popList, 1));
                dialog.show();
                popupShowing = true;
            }else{
                showPopups(popList);
            }
        }else{
            showPopups(popList);
        }
    }

    /**
     * Every result goes to all four share helpers, whatever the requestCode.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //QQ和微博
        WeiboTools.getInstance().onActivityResult(this,requestCode, resultCode, data);
        QQTools.getInstance().onActivityResult(requestCode, resultCode, data);
        //facebook和twitter
        FBTools.getInstance().onActivityResult(requestCode, resultCode, data);
        TwitterTools.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Type 1000 opens the login dialog, 1001 the language dialog and 1002 the share dialog with
     * message.data as ShareContent. Type 1003 queues RespPopInfo popups, and other types go to the
     * superclass.
     */
    @Override
    public final void showDialog(DialogMessage message) {
        if(message.type == 1000){
            Dialog dialog = new LoginDialog(this,message).dialog;
            dialog.show();
            // The transparent background is set after show(), on the dialog's window.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }else if(message.type == 1001){
            Dialog dialog = new LanguageDialog(this).dialog;
            dialog.show();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }else if(message.type == 1002){
            ShareDialog dialog = new ShareDialog(this);
            dialog.shareData = (ShareContent) message.data;
            dialog.show();

        }else if (message.type == 1003){
            // For type 1003, message.data must be a RespPopInfo; null data or an empty pop list
            // shows nothing.
            if(message.data != null && ListUtils.isNotEmpty(((RespPopInfo) message.data).pop )) {
                showPopups(((RespPopInfo) message.data).pop);
            }
        }else{
            super.showDialog(message);
        }
    }
}
