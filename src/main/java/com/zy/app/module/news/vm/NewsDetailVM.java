/*
 * Backs an article detail page, holding its header, like and comment state and building the Epoxy
 * rows from a loaded RespNewsDetail. Loading starts at loadData, which calls loadNewsDetail with
 * the current articleId and the callback code 8. buildItems reads newsDetail, refreshes love,
 * good, goodNum and commentNum, and hands update an ordered list. That list holds recommend rows,
 * then a comment header, each comment followed by its replies and an optional show-all row.
 * Listeners are built per row around this view model and the row's data.
 */
package com.zy.app.module.news.vm;

import app.net.callbacks.ViewModelResponseCallback;

import R.CommentActionClickListener;
import R.CommentChildClickListener;
import R.CommentMoreClickListener;
import R.GoodDialogAction;
import R.NewsDetailScrollCallBack;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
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

public class NewsDetailVM extends BaseRefreshEpoxyVM {

    public NewsDetailVM(@NonNull Application application, DQCommonViewModel model) {
        super(application, model);
        // Field initializers run after super returns and before this body, so headerLiveData
        // already exists here although it is declared below. Its first value is 1.0.
        headerLiveData.setValue(1.0F);

        // The drawable's bounds start empty, and the span draws within them, so they are sized to
        // the minimum width and height before any reply row uses the badge.
        badgeIcon = getDrawable(R.drawable.ic_news_badge);
        badgeIcon.setBounds(0, 0, badgeIcon.getMinimumWidth(), badgeIcon.getMinimumHeight());
    }

    public final MutableLiveData<Float> headerLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> recommendLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> commentLiveData = new MutableLiveData<>();
    public final MutableLiveData shareLiveData = new MutableLiveData<>();

    public final MutableLiveData<String> playLiveData = new MutableLiveData<>();
    public final MutableLiveData<RespNewsDetail> newsDetail = new MutableLiveData<>();
    public final MutableLiveData<Boolean> good = new MutableLiveData<>();
    public final MutableLiveData<Boolean> love = new MutableLiveData<>();
    public final MutableLiveData<String> goodNum = new MutableLiveData<>();
    public final MutableLiveData<String> commentNum = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> scrollLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final CenterCrop centerCrop = new CenterCrop();
    /**
     * Built during field initialization, so it receives this before the constructor body has run.
     */
    public final NewsDetailScrollCallBack rowBinder = new NewsDetailScrollCallBack(this);
    public String articleId;
    public PlayerVM player;
    public boolean firstLoad = true;
    public final MultiTransformation cornerTransform = new MultiTransformation<>(new CenterCrop(), new RoundedLineTransformation(ScreenUtils.dp2px(6.0f), ScreenUtils.dp2px(0.5f), 0x19000000));
    public final CircleCrop circleCrop = new CircleCrop();

    public final Drawable badgeIcon;

    @Override
    public final void init() {

    }

    @Override
    public final void loadData() {
        loadNewsDetail();
    }

    /**
     * Share needs a login. checkLogin receives a GoodDialogAction with code 2, and the arguments
     * are passed in the order view, thumbUrl, title, url.
     */
    final public void onShareClick(String thumbUrl, String url, String title, View view) {
        checkLogin(new GoodDialogAction(this, view, thumbUrl, title, url, 2));
    }

    /**
     * Marks a refresh as started before sending the request. The request carries whatever
     * articleId holds at that moment, so set it first.
     */
    public final void loadNewsDetail() {
        refreshLiveData.setValue(true);
        ReqNews reqNews = new ReqNews();
        reqNews.articleId = articleId;
        executeRequest(getApi().newsDetail(reqNews), new ViewModelResponseCallback(this, 8));
    }

    /**
     * The content description tracks the checked state: desc_liked when checked, desc_like
     * otherwise. Call this again after each toggle.
     */
    public final void updateCheckDescription(CheckBox view) {
        if (view.isChecked()) {
            view.setContentDescription(getString(R.string.desc_liked));
        } else {
            view.setContentDescription(getString(R.string.desc_like));
        }
    }

    /**
     * Every call discards the old rows and builds them fresh from newsDetail. With no detail
     * present, update receives an empty list, while the LiveData counters keep their previous
     * values.
     */
    public final void buildItems() {
        loading.setValue(true);
        RespNewsDetail respNewsDetail = newsDetail.getValue();
        ArrayList models = new ArrayList<>();
        if (respNewsDetail != null) {
            love.setValue(respNewsDetail.isLove());
            good.setValue(respNewsDetail.isGood());
            goodNum.setValue(respNewsDetail.getGoodNum());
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
                for (ColumnData data : respNewsDetail.recommendList) {
                    // articleType "2" takes the graphic tag before mediaType is looked at.
                    // Otherwise mediaType "2" maps to audio, "3" maps to video, and other values
                    // leave the icon null.
                    if ("2".equals(data.articleType)) {
                        icon = graphic;
                    } else {
                        icon = "2".equals(data.mediaType) ? audio : ("3".equals(data.mediaType) ? video : null);
                    }
                    NewsImgTextBindingModel_ recommendModel = new NewsImgTextBindingModel_();
                    // The "recommend:" prefix stops these ids from matching comment rows built
                    // from the same numeric id.
                    recommendModel.assignId("recommend:" + data.id);
                    // Fields are assigned directly on a new model that is not yet in a list.
                    recommendModel.imageSrc = data.coverImageBig;
                    recommendModel.transformation = cornerTransform;
                    recommendModel.text = data.title;
                    recommendModel.mediaIcon = icon;
                    recommendModel.time = data.releaseDate();
                    recommendModel.clickItem = new MultiClickListener(this, data, 9);
                    models.add(recommendModel);
                }
            }

            if (respNewsDetail.isOpenComment()) {
                NewsDetailTitleBindingModel_ comment = new NewsDetailTitleBindingModel_();
                comment.setId("title_pin_lun");
                comment.icon = getDrawable(R.drawable.ic_news_comment);
                // The count is wrapped in full-width parentheses. A commentCounts of "7" produces
                // a title ending "（7）".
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
                        // The delete listener gets both the comment and the full detail. Good and
                        // reply use CommentMoreClickListener with codes 1 and 2.
                        commentModel.clickDel = new CommentActionClickListener(this, data, respNewsDetail, 2);
                        commentModel.clickGood = new CommentMoreClickListener(this, data, 1);
                        commentModel.clickComment = new CommentMoreClickListener(this, data, 2);
                        models.add(commentModel);

                        if (ListUtils.isNotEmpty(data.child)) {
                            for (CommentData.Child child : data.child) {
                                NewsDetailCommentChildBindingModel_ childModel = new NewsDetailCommentChildBindingModel_();
                                // Parent and reply ids together make the id. Comment 4 with reply
                                // 11 yields "comment child:4 11", unique even if reply ids repeat
                                // across comments.
                                childModel.setId("comment child:" + data.id + " " + child.id);
                                childModel.headImg = child.headImgAnswer;
                                childModel.canDel = child.isMeComment();
                                childModel.headTransformation = circleCrop;
                                SpannableString nickname;
                                if (TextUtils.isEmpty(child.nicknameReplied)) {
                                    nickname = new SpannableString(child.nicknameAnswer);
                                } else {
                                    // Worked case: answerer "Li" and replied "Wu" give "Li @ Wu".
                                    // answer is "Li " with length 3, so the image span covers
                                    // index 3 to 4, the "@".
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
                                // The same CommentChildClickListener serves delete with code 1 and
                                // reply with code 0. Good uses MultiClickListener with code 10.
                                childModel.clickDel = new CommentChildClickListener(this, child, data, 1);
                                childModel.clickGood = new MultiClickListener(this, child, 10);
                                childModel.clickComment = new CommentChildClickListener(this, child, data, 0);
                                models.add(childModel);
                            }
                            // Reached only when the comment has replies. A comment with no replies
                            // gets no show-all row even if showMoreComments is true.
                            if (data.showMoreComments()) {
                                NewsDetailAllCommentBindingModel_ more = new NewsDetailAllCommentBindingModel_();
                                more.setStringId("show all comment:" + data.id);
                                more.clickItem = new CommentMoreClickListener(this, data, 0);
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
