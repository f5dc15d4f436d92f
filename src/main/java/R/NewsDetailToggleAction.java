/*
 * Runs after a confirmation dialog for toggling the article's like (type 0) or love (any other
 * type) on the NewsDetailVM screen, with the checkbox already in its new state. A confirmed answer
 * sends the add or cancel request that matches the checkbox state. A declined answer flips the box
 * back.
 */
package R;

import android.view.View;
import android.widget.CheckBox;

import com.dq.base.module.base.model.DialogMessage;
import com.zy.app.model.request.ReqNews;
import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.module.news.vm.NewsDetailVM;

import callback.CommentResponseCallback;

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
        // data must be a non-null Boolean, because unboxing it in the if tests below would
        // otherwise throw NullPointerException.
        Boolean confirmed = (Boolean) data;
        switch (this.type) {
            case 0:
                CheckBox likeBox = (CheckBox) this.view;
                if (confirmed) {
                    // With no article detail loaded, nothing is sent and the checkbox keeps its
                    // toggled state.
                    if (viewModel.newsDetail.getValue() != null) {
                        RespNewsDetail respNewsDetail = viewModel.newsDetail.getValue();
                        // The displayed count is changed locally before the request goes out.
                        viewModel.goodNum.setValue(respNewsDetail.goodAdd(likeBox.isChecked()));
                        ReqNews likeReq = new ReqNews();
                        likeReq.articleId = viewModel.articleId;
                        viewModel.executeRequest(likeBox.isChecked() ? viewModel.getApi().newsGood(likeReq) : viewModel.getApi().cancelNewsGood(likeReq), new GoodCallback(viewModel, respNewsDetail, likeBox, 6));
                    }
                } else {
                    likeBox.setChecked(!likeBox.isChecked());
                    // Only the like branch refreshes the description after reverting; the love
                    // branch below just flips the box.
                    viewModel.updateCheckDescription(likeBox);
                }
                return;
            default:
                CheckBox loveBox = (CheckBox) this.view;
                if (confirmed) {
                    if (viewModel.newsDetail.getValue() != null) {
                        ReqNews loveReq = new ReqNews();
                        loveReq.articleId = viewModel.articleId;
                        viewModel.executeRequest(loveBox.isChecked() ? viewModel.getApi().newsLove(loveReq) : viewModel.getApi().cancelNewsLove(loveReq), new CommentResponseCallback(viewModel, loveBox, 3));
                    }
                } else {
                    loveBox.setChecked(!loveBox.isChecked());
                }
                return;
        }
    }
}
