/*
 * Binds a single article comment into a row whose three text views are injected by ButterKnife:
 * the nickname, the comment text, and a friendly display time produced from the comment's
 * timestamp. The image loader is obtained at construction from the app component.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.FriendlyTimeTool;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleComment;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.utils.ArtUtils;

public class ArticleCommentHolder extends BaseHolder<ArticleComment> {
    private final AppComponent mAppComponent;
    private final ImageLoader mImageLoader;

    @BindView(R.id.article_comment_user)
    TextView commentUser;

    @BindView(R.id.article_comment_content)
    TextView commentContent;

    @BindView(R.id.article_comment_time)
    TextView commentTime;

    public ArticleCommentHolder(View itemView) {
        super(itemView);
        // 可以在任何可以拿到 Context 的地方, 用以下方法获取 AppComponent, 以获取框架中的单例对象
        this.mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
        this.mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(ArticleComment data, int position) {
        commentUser.setText(data.getNickname());
        commentContent.setText(data.getContent());
        // The pattern "yyyy-MM-dd HH:mm:ss" tells the formatter how to read the raw timestamp
        // string, and the application context is passed rather than the item view's context.
        String mTime = FriendlyTimeTool.getTimeDisplay(this.itemView.getContext().getApplicationContext(),
                data.getThisTime(), "yyyy-MM-dd HH:mm:ss");
        commentTime.setText(mTime);
    }

    @Override
    protected void onRelease() {
    }
}
