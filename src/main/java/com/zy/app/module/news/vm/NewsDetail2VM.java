/*
 * Holds the screen state for an article detail page and turns a loaded RespNewsDetail into rows
 * for an Epoxy list. loadData goes through loadNewsDetail, which raises the refresh flag and
 * requests the article named by articleId. buildItems later reads whatever detail sits in
 * newsDetail, copies love, good, goodNum and commentNum into their LiveData, and passes an ordered
 * row list to update. Rows run as a recommend header and its items, then, when comments are open,
 * a comment header, each comment with its replies, and an optional show-all row. Drawables and
 * Glide transformations are created once per instance and shared by every row.
 */
package com.zy.app.module.news.vm;

import app.net.callbacks.ViewModelResponseCallback;

import R.CommentActionClickListener;
import R.CommentClickListener;
import R.GoodDialogAction;
import R.ReplyClickListener;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import app.listeners.MultiClickListener;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.dq.base.utils.ListUtils;
import com.dq.base.utils.ScreenUtils;
import com.dq.base.widget.RoundedLineTransformation;
import com.dq.base.widget.VerticalAlignImageSpan;
import com.zy.app.NewsDetailAllCommentBindingModel_;
import com.zy.app.NewsDetailCommentBindingModel_;
import com.zy.app.NewsDetailCommentChildBindingModel_;
import com.zy.app.NewsDetailTitleBindingModel_;
import com.zy.app.NewsImgTextBindingModel_;
import com.zy.app.R;
import com.zy.app.base.vm.BaseRefreshEpoxyVM;
import com.zy.app.model.request.ReqNews;
import com.zy.app.model.response.ColumnData;
import com.zy.app.model.response.CommentData;
import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.module.exo.PlayerVM;

import java.util.ArrayList;

public class NewsDetail2VM extends BaseRefreshEpoxyVM {

    public NewsDetail2VM(@NonNull Application application, DQCommonViewModel model) {
        super(application, model);

        // Loaded once and reused in every reply row's span. An ImageSpan draws its drawable inside
        // the drawable's bounds, which start empty, so without setBounds the badge would take no
        // space.
        badgeIcon = getDrawable(R.drawable.ic_news_badge);
        badgeIcon.setBounds(0, 0, badgeIcon.getMinimumWidth(), badgeIcon.getMinimumHeight());
    }

    public final MutableLiveData<String> headerLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> recommendLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> commentLiveData = new MutableLiveData<>();
    public final MutableLiveData shareLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> playLiveData = new MutableLiveData<>();

    public final MutableLiveData<RespNewsDetail> newsDetail = new MutableLiveData<>();
    public final MutableLiveData<Boolean> good = new MutableLiveData<>();
    public final MutableLiveData<Boolean> love = new MutableLiveData<>();
    public final MutableLiveData<String> goodNum = new MutableLiveData<>();
    public final MutableLiveData<String> commentNum = new MutableLiveData<>();
    /**
     * Must be set before loadData runs: loadNewsDetail copies it into the request, and the share
     * menu passes it to getShareData.
     */
    public String articleId;
    public PlayerVM player;

    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> scrollLiveData = new MutableLiveData<>();
    /**
     * A single transformation shared by all recommend rows. It center-crops first and then applies
     * the rounded-line transform, with dp values converted to pixels when the view model is built.
     */
    public final MultiTransformation cornerTransform = new MultiTransformation<>(new CenterCrop(), new RoundedLineTransformation(ScreenUtils.dp2px(6.0f), ScreenUtils.dp2px(0.5f), 0x19000000));
    public final CircleCrop circleCrop = new CircleCrop();

    public final Drawable badgeIcon;

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    @Override
    public final void init() {
    }


    @Override
    public final void loadData() {
        loadNewsDetail();
    }

    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    public final MutableLiveData stateLiveData = new MutableLiveData<>();

    /**
     * Every menu item is reported as handled, because true is returned whatever the id. Share
     * opens dialog 1002 only once newsDetail holds a value, so tapping share before the detail
     * loads does nothing.
     */
    @Override
    public final boolean onClickMenuItem(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share) {
            RespNewsDetail value = newsDetail.getValue();
            if (value != null) {
                showDialog(1002, value.getShareData(articleId));
            }
        }
        return true;
    }

    /**
     * Runs only through checkLogin. The parameters are passed on in the order view, thumbUrl,
     * title, url, which is not the order they arrive in.
     */
    final public void onShareClick(String thumbUrl, String url, String title, View view) {
        checkLogin(new GoodDialogAction(this, view, thumbUrl, title, url, 0));
    }

    /**
     * Raises refreshLiveData before the request starts. articleId is read at call time, so it is
     * sent as it stands, null included. The response goes to ViewModelResponseCallback with code
     * 7.
     */
    public final void loadNewsDetail() {
        refreshLiveData.setValue(true);
        ReqNews reqNews = new ReqNews();
        reqNews.articleId = articleId;
        executeRequest(getApi().newsDetail(reqNews), new ViewModelResponseCallback(this, 7));
    }

    /**
     * Keeps the accessibility description in step with the box: checked reads desc_liked and
     * unchecked reads desc_like. Nothing here listens for toggles, so call this after each change.
     */
    public final void updateCheckDescription(CheckBox view) {
        if (view.isChecked()) {
            view.setContentDescription(getString(R.string.desc_liked));
        } else {
            view.setContentDescription(getString(R.string.desc_like));
        }
    }


    /**
     * Rebuilds the whole row list from newsDetail on each call. With no detail present, an empty
     * list goes to update, which clears the rows while love, good and the count LiveData keep
     * their earlier values.
     */
    public final void buildItems() {
        loading.setValue(true);
        RespNewsDetail respNewsDetail = newsDetail.getValue();
        ArrayList models = new ArrayList<>();
        if (respNewsDetail != null) {
            love.setValue(respNewsDetail.isLove());
            good.setValue(respNewsDetail.isGood());
            goodNum.setValue(respNewsDetail.getGoodNum());
            // When comments are closed, commentNum is blanked rather than left at an older count.
            if (respNewsDetail.isOpenComment()) {
                commentNum.setValue(respNewsDetail.getCommentNum());
            } else {
                commentNum.setValue("");
            }

            if (ListUtils.isNotEmpty(respNewsDetail.recommendList)) {
                NewsDetailTitleBindingModel_ title = new NewsDetailTitleBindingModel_();
                title.setId("title_tui_jian");
                title.icon = getDrawable(R.drawable.ic_news_title);
                title.title = getString(R.string.recommend_title);
                models.add(title);

                Drawable audio = getDrawable(R.drawable.ic_tag_audio);
                Drawable video = getDrawable(R.drawable.ic_tag_video);
                Drawable graphic = getDrawable(R.drawable.ic_tag_graphic);
                Drawable icon;
                // Icon choice: articleType "2" always takes the graphic tag. Otherwise mediaType
                // "2" gives audio, "3" gives video, and anything else, null included, gives no
                // icon. For example, articleType "1" with mediaType "3" yields the video tag.
                for (ColumnData data : respNewsDetail.recommendList) {
                    if ("2".equals(data.articleType)) {
                        icon = graphic;
                    } else {
                        icon = "2".equals(data.mediaType) ? audio : ("3".equals(data.mediaType) ? video : null);
                    }
                    NewsImgTextBindingModel_ recommendModel = new NewsImgTextBindingModel_();
                    // The prefixes keep row ids distinct across row kinds whose source ids
                    // coincide, e.g. "recommend:5" versus "comment:5".
                    recommendModel.assignId("recommend:" + data.id);
                    // These fields are written directly, not through the generated setters; the
                    // model is new and not yet in a list, so no mutation check is needed.
                    recommendModel.imageSrc = data.coverImageBig;
                    recommendModel.transformation = cornerTransform;
                    recommendModel.text = data.title;
                    recommendModel.mediaIcon = icon;
                    recommendModel.time = data.releaseDate();
                    recommendModel.clickItem = new MultiClickListener(this, data, 7);
                    models.add(recommendModel);
                }
            }

            if (respNewsDetail.isOpenComment()) {
                NewsDetailTitleBindingModel_ comment = new NewsDetailTitleBindingModel_();
                comment.setId("title_pin_lun");
                comment.icon = getDrawable(R.drawable.ic_news_comment);
                // The count sits in full-width parentheses, so with commentCounts "12" the title
                // ends in "（12）".
                comment.title = getString(R.string.comment_title) + "\uff08"
                        + (respNewsDetail.isOpenComment() ? respNewsDetail.commentCounts : "0") + "\uff09";
                models.add(comment);
                if (ListUtils.isNotEmpty(respNewsDetail.commentList)) {
                    for (CommentData data : respNewsDetail.commentList) {
                        NewsDetailCommentBindingModel_ commentModel = new NewsDetailCommentBindingModel_();
                        commentModel.setStringId("comment:" + data.id);
                        commentModel.headImg = data.headImg;
                        commentModel.headTransformation = circleCrop;
                        commentModel.name = data.nickname;
                        commentModel.goodNum = data.likes;
                        commentModel.canDel = data.isMeComment();
                        commentModel.isGood = data.isMeGood();
                        commentModel.text = data.content;
                        commentModel.time = data.createTime;
                        // Delete also receives the whole detail. Good and reply share
                        // CommentClickListener and differ only by the trailing code, 1 or 2.
                        commentModel.clickDel = new CommentActionClickListener(this, data, respNewsDetail, 0);
                        commentModel.clickGood = new CommentClickListener(this, data, 1);
                        commentModel.clickComment = new CommentClickListener(this, data, 2);
                        models.add(commentModel);

                        if (ListUtils.isNotEmpty(data.child)) {
                            for (CommentData.Child child : data.child) {
                                NewsDetailCommentChildBindingModel_ childModel = new NewsDetailCommentChildBindingModel_();
                                // Combining the parent and reply ids keeps equal reply ids under
                                // different comments unique. Parent 3 with reply 9 gives "comment
                                // child:3 9".
                                childModel.setId("comment child:" + data.id + " " + child.id);
                                childModel.headImg = child.headImgAnswer;
                                childModel.canDel = child.isMeComment();
                                childModel.headTransformation = circleCrop;
                                SpannableString nickname;
                                // With no replied-to name, the row shows only the answerer's name
                                // and no badge.
                                if (TextUtils.isEmpty(child.nicknameReplied)) {
                                    nickname = new SpannableString(child.nicknameAnswer);
                                } else {
                                    // Example: answerer "Ann" and replied "Bob" give "Ann @ Bob".
                                    // answer has length 4, so the span runs from index 4 to 5,
                                    // which covers exactly the "@".
                                    String answer = child.nicknameAnswer + " ";
                                    String replied = "@ " + child.nicknameReplied;
                                    nickname = new SpannableString(answer + replied);
                                    // the badge replaces the "@" after the answerer's name
                                    nickname.setSpan(new VerticalAlignImageSpan(badgeIcon),
                                            answer.length(), answer.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                }
                                childModel.name = nickname;
                                childModel.goodNum = child.likes;
                                childModel.text = child.content;
                                childModel.time = child.createTime;
                                childModel.isGood = child.isMeGood();
                                // Delete and reply use the same listener class with codes 1 and 0.
                                // Good goes through MultiClickListener with code 8.
                                childModel.clickDel = new ReplyClickListener(this, child, data, 1);
                                childModel.clickGood = new MultiClickListener(this, child, 8);
                                childModel.clickComment = new ReplyClickListener(this, child, data, 0);
                                models.add(childModel);
                            }
                            // This is checked only inside the non-empty-replies branch, so a
                            // comment with no replies never gets a show-all row, whatever
                            // showMoreComments returns.
                            if (data.showMoreComments()) {
                                NewsDetailAllCommentBindingModel_ more = new NewsDetailAllCommentBindingModel_();
                                more.setStringId("show all comment:" + data.id);
                                more.clickItem = new CommentClickListener(this, data, 0);
                                models.add(more);
                            }
                        }
                    }
                }
            }
        }
        update(models);
    }
}
