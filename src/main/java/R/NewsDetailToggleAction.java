package R;

import android.view.View;
import android.widget.CheckBox;

import com.dq.base.module.base.model.DialogMessage;
import com.zy.app.model.request.ReqNews;
import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.module.news.vm.NewsDetailVM;

import callback.CommentResponseCallback;

/**
 * Runs after the confirm prompt for the article like (type 0) or the newsLove toggle (any other
 * type). data is the user's Boolean answer.
 */
public final class NewsDetailToggleAction implements DialogMessage.DialogAction {

    public final int type;

    public final NewsDetailVM viewModel;

    public final View view;

    public NewsDetailToggleAction(NewsDetailVM newsDetailVM, View view, int type) {
        this.type = type;
        this.viewModel = newsDetailVM;
        this.view = view;
    }

    @Override
    public void action(Object data) {
        // A null answer throws on unboxing. A non-Boolean answer throws ClassCastException.
        Boolean confirmed = (Boolean) data;
        switch (this.type) {
            case 0:
                NewsDetailVM newsDetailVM = this.viewModel;
                CheckBox checkBox = (CheckBox) this.view;
                if (confirmed) {
                    if (newsDetailVM.newsDetail.getValue() != null) {
                        RespNewsDetail respNewsDetail = newsDetailVM.newsDetail.getValue();
                        // The count changes before the request is sent, from the checkbox the user
                        // already flipped. GoodCallback receives the detail and the checkbox.
                        newsDetailVM.goodNum.setValue(respNewsDetail.goodAdd(checkBox.isChecked()));
                        ReqNews reqNews = new ReqNews();
                        reqNews.articleId = newsDetailVM.articleId;
                        // A checked box sends the like and an unchecked one cancels it.
                        newsDetailVM.executeRequest(checkBox.isChecked() ? newsDetailVM.getApi().newsGood(reqNews) : newsDetailVM.getApi().cancelNewsGood(reqNews), new GoodCallback(newsDetailVM, respNewsDetail, checkBox, 6));
                    }
                } else {
                    // Declined: flip the checkbox back and refresh its description. No request is
                    // sent and the count is unchanged.
                    checkBox.setChecked(!checkBox.isChecked());
                    newsDetailVM.updateCheckDescription(checkBox);
                }
                return;
            default:
                NewsDetailVM newsDetailVM2 = this.viewModel;
                CheckBox checkBox2 = (CheckBox) this.view;
                if (confirmed) {
                    if (newsDetailVM2.newsDetail.getValue() != null) {
                        ReqNews reqNews2 = new ReqNews();
                        reqNews2.articleId = newsDetailVM2.articleId;
                        // This toggle changes no local count before the request.
                        newsDetailVM2.executeRequest(checkBox2.isChecked() ? newsDetailVM2.getApi().newsLove(reqNews2) : newsDetailVM2.getApi().cancelNewsLove(reqNews2), new CommentResponseCallback(newsDetailVM2, checkBox2, 3));
                    }
                } else {
                    // Declined: flip the checkbox back. No request is sent.
                    checkBox2.setChecked(!checkBox2.isChecked());
                }
                return;
        }
    }
}
