package com.pelsarix.cinitalia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.thirdparty.LoginMode;
import cn.soltetro.thirdparty.ShareBase;
import cn.soltetro.thirdparty.ShareContent;
import cn.soltetro.thirdparty.ShareManager;
import cn.soltetro.thirdparty.ShareMode;
import cn.soltetro.thirdparty.ShareTarget;

/**
 * The share sheet: QQ, Qzone, Tencent Weibo, Sina Weibo and Facebook. A tap hands the content and
 * the caller's handler to that service's helper (ShareManager), which shares and reports the result.
 */
public class ShareDialog2 extends Dialog implements AdapterView.OnItemClickListener {
    private static final String[] NAMES = {"QQ", "Qzone", "Tencent Weibo", "Sina Weibo", "Facebook"};
    private static final LoginMode[] HELPERS = {LoginMode.QQ, LoginMode.QQ, LoginMode.QQ, LoginMode.SINA, LoginMode.FACEBOOKE};
    private static final ShareMode[] MODES = {ShareMode.QQ, ShareMode.QQZONE, ShareMode.QQ_WB, ShareMode.SINA, ShareMode.FACEBOOK};
    private final Activity activity;
    private ShareContent content;
    private Handler callback;

    public ShareDialog2(Context context) {
        super(context);
        activity = (Activity) context;
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, NAMES));
        list.setOnItemClickListener(this);
        setContentView(list);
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
        if (content != null) {
            super.show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        ShareBase helper = ShareManager.getInstance().create(HELPERS[position], activity);
        ShareManager.getInstance().setCurrent(helper);   // the service's activity results reach it
        ((ShareTarget) helper).share(MODES[position], callback, activity, content);
    }
}
