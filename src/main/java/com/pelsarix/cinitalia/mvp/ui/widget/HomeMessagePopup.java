/*
 * Shows a pushed home message in a centered popup. The constructor stores the message and inflates
 * the layout. initPopupContent then looks up the views, wires the two clicks and fills the views
 * from the message. Closing the popup stores today's date string under HOME_MESSAGE_IGNORE_DAY,
 * but only when the checkbox is ticked. This happens both on a plain dismiss and after opening the
 * detail screen.
 */
package com.pelsarix.cinitalia.mvp.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.ActivityUtils;
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.PopMessage;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;
import com.bravotra.common.Tool;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 后台推送的首页的显示消息管理
 */

public class HomeMessagePopup extends CenterPopupView implements View.OnClickListener {
    ImageView iconIv;
    TextView titleTv;
    TextView summaryTv;
    CheckBox tipCheckbox;
    ImageView dismissIv;
    TextView showDetailTv;

    private final PopMessage mMessage;

    private static final String PUSH_TYPE_IMAGE_TEXT = "imageText";
    private static final String PUSH_TYPE_TEXT = "words";

    public static final String HOME_MESSAGE_IGNORE_DAY = "home_message_ignore_day";

    public HomeMessagePopup(Context context, PopMessage message) {
        super(context);
        mMessage = message;
        // Inflates the layout from getImplLayoutId into the popup, so the lookups in
        // initPopupContent find their views.
        addInnerContent();
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        dismissIv = findViewById(R.id.dismiss);
        showDetailTv = findViewById(R.id.show_detail);

        titleTv = findViewById(R.id.title);
        summaryTv = findViewById(R.id.summary);
        iconIv = findViewById(R.id.icon);

        tipCheckbox = findViewById(R.id.tip_checkbox);

        // Events and content come only after every lookup, because both steps read the view
        // fields.
        initEvent();

        updateView();

    }

    private void initEvent() {
        dismissIv.setOnClickListener(this);
        showDetailTv.setOnClickListener(this);
    }

    private void updateView() {
        // With no message, every view keeps the state and text it has in the layout.
        if (mMessage == null) {
            return;
        }

        String pushType = mMessage.getPushType();
        // An image-text push shows the icon and loads its picture URL. A text push hides both the
        // title and the icon. Any other type leaves the layout's visibility as it is.
        if (PUSH_TYPE_IMAGE_TEXT.equals(pushType)) {
            iconIv.setVisibility(View.VISIBLE);
            CommonUtils.setImage(iconIv, mMessage.getPictureUrl());
        } else if (PUSH_TYPE_TEXT.equals(pushType)) {
            titleTv.setVisibility(GONE);
            iconIv.setVisibility(GONE);
        }

        // 没有跳转参数时，不显示去详情
        if (mMessage.getIntentExtra() == null) {
            showDetailTv.setVisibility(View.GONE);
        } else {
            showDetailTv.setVisibility(VISIBLE);
        }

        // The title is set even when it was hidden above.
        titleTv.setText(mMessage.getTitle());
        summaryTv.setText(mMessage.getContent());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_home_message;
    }

    private void doDismiss() {
        // An unticked close leaves any date stored earlier unchanged.
        if (tipCheckbox.isChecked()) {
            Tool.sp().setString(HOME_MESSAGE_IGNORE_DAY, Tool.time().getNowDateString());
        }
        dismiss();
    }

    private void showDetail() {
        // Copies the message id (as a string), title, target activity and extra into the header
        // that the article-detail launcher takes. The popup then closes under the same checkbox
        // rule.
        HeaderDashboard header = new HeaderDashboard();
        header.setId(String.valueOf(mMessage.getId()));
        header.setTitle(mMessage.getTitle());
        header.setIntentActivity(mMessage.getIntentActivity());
        header.setIntentExtra(mMessage.getIntentExtra());
        ActivityUtils.showArticleDetailActivity(getContext(), header, true);
        doDismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the two wired ids act; any other id is ignored.
        int id = v.getId();
        if (id == R.id.dismiss) {
            doDismiss();
        } else if (id == R.id.show_detail) {
            showDetail();
        }
    }
}
