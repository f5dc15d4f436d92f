/*
 * Shows a news item's PDF as a vertical list of page images. openPdf opens this screen only when a
 * cached "pdf_<id>.pdf" file already exists, passing the id as the "id" extra; otherwise it shows
 * a confirm dialog. onCreate reads that id into PdfVM, sets the title, requests the news detail
 * behind a loading indicator and observes the view model's page map. bindPageAdapter puts a page
 * map into the RecyclerView through ScrollPdfAdapter.
 */
package com.zy.app.module.pdf;

import login2.DialogClickListener;

import app.ui.dialog.ActionClickListener;
import app.net.callbacks.ViewModelResponseCallback;
import app.binding.LiveDataDispatcher;

import dialog.CommonDialog;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.lifecycle.DQViewModel;

import com.dq.base.module.base.model.ActivityFinishMessage;
import com.dq.base.utils.CacheUtils;
import com.zy.app.R;
import com.zy.app.base.BaseActivity;
import com.zy.app.databinding.ActivityPdfBinding;
import com.zy.app.model.request.ReqNews;
import com.zy.app.module.pdf.adapter.ScrollPdfAdapter;
import com.zy.app.module.pdf.vm.PdfVM;

import java.util.Map;

/** 显示的指定 pdf 的内容页面 */
public class PdfActivity extends BaseActivity {
    /**
     * Result code that onActivityFinish treats as a request to go back; any other code is passed
     * to the base class.
     */
    public static final int DEFAULT_CODE = 0;

    /** 用渲染好的页面图片设置列表 */
    public static void bindPageAdapter(PdfActivity activity, Map map) {
        // The map arrives raw here; ScrollPdfAdapter reads it as page index to image path, so its
        // keys must run from 0 to size minus 1 for every row to find a page.
        ScrollPdfAdapter adapter = new ScrollPdfAdapter(activity, map);
        ((ActivityPdfBinding) activity.dataBinding).pdfRecyclerView.setAdapter(adapter);
    }

    /** 显示 pdf 的方法 */
    public static void openPdf(Context context, String newsId) {
        // Only the presence of this cache file picks the branch; for id "42" the check looks for
        // "pdf_42.pdf".
        if (CacheUtils.getCacheFile(context, "pdf_" + newsId + ".pdf").exists()) {
            // 之前已经下载到本地了
            Intent intent = new Intent(context, PdfActivity.class);
            Bundle bundle = new Bundle();
            // The key "id" must match the one onCreate reads back.
            bundle.putString("id", newsId);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            // 弹出提示对话框
            CommonDialog dialog = new CommonDialog(context);
            dialog.messageText = context.getText(R.string.app_page_flip_animation_close_ads);
            dialog.positiveText = context.getText(R.string.app_ok);
            // The positive listener gets the context and the news id; the cancel button gets its
            // own separate listener.
            dialog.positiveListener = new DialogClickListener(context, newsId, 1);
            dialog.negativeText = context.getText(R.string.app_cancel);
            dialog.negativeListener = new ActionClickListener(0);
            dialog.show();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    public final int getMenuId() {
        return R.menu.menu_pdf;
    }

    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(PdfVM.class);
    }

    @Override
    public final void onActivityFinish(ActivityFinishMessage message) {
        // A message with resultCode 0 closes this screen through backPressed instead of being
        // passed to super.
        if (message.resultCode == DEFAULT_CODE) backPressed();
        else super.onActivityFinish(message);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 带新闻 ID 进来
        BaseBundle bundle = getExtras();
        PdfVM viewModel = (PdfVM) this.viewModel;
        // Falls back to an empty id when the extra is missing, so the request below still runs,
        // with an empty articleId.
        viewModel.newsId = bundle.getString("id", "");

        // 显示标题
        viewModel.title = viewModel.getString(R.string.navigation_bar_title_news);
        // The title is kept both as a plain field and in titleData so that anything observing
        // titleData sees it.
        viewModel.titleData.setValue(viewModel.title);
        // 获取新闻详细信息
        ReqNews request = new ReqNews();
        request.articleId = viewModel.newsId;
        // Loading is shown before the request starts; the callback built with code 9 receives the
        // response.
        viewModel.showLoading();
        viewModel.executeRequest(viewModel.getApi().newsDetail(request),
                new ViewModelResponseCallback(viewModel, 9));

        // 显示 pdf 的内容
        viewModel.pagesData.observe(this, new LiveDataDispatcher(this, 6));
    }
}
