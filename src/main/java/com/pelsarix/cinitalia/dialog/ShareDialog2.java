package com.pelsarix.cinitalia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.thirdparty.ShareContent;

/**
 * The share sheet. The share SDKs (QQ, Weibo, Facebook) are not part of this build, so the
 * content goes to the system share sheet, which lists the apps on the device that can take it.
 */
public class ShareDialog2 extends Dialog {
    private ShareContent content;
    private Handler callback;

    public ShareDialog2(Context context) {
        super(context);
    }

    public void setData(GeneralBaseData data, Handler handler) {
        ShareContent c = new ShareContent();
        c.setData(data);
        setShareContent(c, handler);
    }

    public void setShareContent(ShareContent content, Handler handler) {
        this.content = content;
        this.callback = handler;
    }

    @Override
    public void show() {
        if (content == null) {
            return;
        }
        String text = TextUtils.isEmpty(content.targetUrl) ? content.text : content.text + " " + content.targetUrl;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, content.title);
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, content.title);
        if (!(getContext() instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(chooser);
    }
}
