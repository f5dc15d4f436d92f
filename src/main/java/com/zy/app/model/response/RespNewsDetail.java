/*
 * Full detail of one news article from the server, with helpers for the detail screen. Flag
 * strings read as true only when they equal "1", and counts of "0" are shown as empty text. The
 * like and collect toggles update the fields in place. saveHistory records the article in today's
 * Realm browsing history within one blocking write transaction.
 */
package com.zy.app.model.response;

import app.share.listeners.ShareContent;

import android.text.TextUtils;

import com.dq.base.App;
import com.dq.base.utils.RealmUtilsKt;
import com.zy.app.R;
import com.zy.app.model.realm.RlmHistory;
import com.zy.app.model.realm.RlmMyHistory;

import io.realm.kotlin.MutableRealm;
import io.realm.kotlin.Realm;
import io.realm.kotlin.UpdatePolicy;
import io.realm.kotlin.types.RealmInstant;

import java.util.Date;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.joda.time.DateTime;

import app.main.AppGlobals;

import user.UserManagerHolder;

public class RespNewsDetail {

    /**
     * (String) Y 标题
     */
    public String title;

    /**
     * (DateTime) Y 发布时间
     */
    public Date releaseDate;

    /**
     * (String) Y 新闻来源
     */
    public String source;

    /**
     * (String) Y 点赞数
     */
    public String likeCounts;

    /**
     * (String) Y 评论数
     */
    public String commentCounts;

    /**
     * (String)	Y
     * 是否开启评论功能（0:关闭, 1:开启）
     */
    public String isOpenComment;

    /**
     * (List)	Y
     * 热门推荐列表
     */
    public List<ColumnData> recommendList;

    /**
     * (List)	Y
     * 热门评论列表
     */
    public List<CommentData> commentList;


    /**
     * 摘要
     */
    public String newsAbstract;

    /**
     * 是否已收藏：1-是  0-否
     */
    public String isCollected;

    /**
     * 是否点赞：1-是  0-否
     */
    public String isLiked;

    /**
     * 详情内容
     */
    public String content;

    public String coverImageSmall;

    public String coverImageBig;

    public String coverVideo;

    /**
     * 视频时长（单位s秒）
     */
    public String topVideoDuration;

    /**
     * String Y 中图头上的标签
     */
    public String mediaType;

    /**
     * 是否显示封面图（1：显示，0：不显示）
     */
    public String topDiagram;

    /**
     * Only mediaType "2" counts as video.
     */
    public boolean isVideo() {
        return "2".equals(mediaType);
    }

    /**
     * Returns "" for exactly "0" so that zero counts are hidden; null is returned unchanged.
     */
    public String getCommentNum() {
        return "0".equals(commentCounts) ? "" : commentCounts;
    }

    public String getGoodNum() {
        return "0".equals(likeCounts) ? "" : likeCounts;
    }

    public boolean isGood() {
        return "1".equals(isLiked);
    }

    /**
     * Parses likeCounts, treating unparseable text as 0, then steps it by one and clamps it at
     * zero. isLiked is set to match, and the new count is returned: "3" with isAdd false gives
     * "2", and "0" with isAdd false stays "0".
     */
    public String goodAdd(boolean isAdd) {
        int i = 0;
        try {
            i = Integer.parseInt(likeCounts);
        } catch (NumberFormatException ignored) {
        }
        if (isAdd) {
            i++;
            this.isLiked = "1";
        } else {
            i--;
            this.isLiked = "0";
        }
        this.likeCounts = i < 0 ? "0" : String.valueOf(i);
        return this.likeCounts;
    }

    public void love(boolean love) {
        this.isCollected = love ? "1" : "0";
    }

    public boolean isLove() {
        return "1".equals(isCollected);
    }

    /**
     * Comments are open only when both the global switch in UserManagerHolder and this article's
     * own flag "1" allow them.
     */
    public boolean isOpenComment() {
        return UserManagerHolder.INSTANCE.isOpenComment() && "1".equals(isOpenComment);
    }

    /**
     * Includes the time of day, formatted as yyyy-MM-dd HH:mm in the default zone, or "--" when no
     * date is set.
     */
    public String releaseDate() {
        if (releaseDate != null) {
            DateTime dateTime = new DateTime(releaseDate);
            return dateTime.toString("yyyy-MM-dd HH:mm");
        }
        return "--";
    }

    /**
     * A null or empty topDiagram shows the cover; otherwise only "1" shows it.
     */
    public boolean topDiagram() {
        // 为空时默认显示封面图
        return TextUtils.isEmpty(topDiagram) ? true:"1".equals(topDiagram);
    }

    /**
     * Runs inside a write transaction and gets today's history bucket. It keys the entry as id
     * plus "_" plus the bucket's date, so an article has at most one entry per day. A matching
     * entry is reused; otherwise a new one is created and appended to today's list. The fields are
     * then refreshed and both the entry and the bucket are upserted with UpdatePolicy.ALL. It
     * returns null as the result of the write block.
     */
    private Object saveHistoryInRealmBody(String id, String columnId, MutableRealm realm) {
        RlmMyHistory todayHistory = RlmMyHistory.Companion.getTodayHistory(realm);
        String historyId = id + "_" + todayHistory.getDate();
        RlmHistory history = RealmUtilsKt.query(realm, JvmClassMappingKt.getKotlinClass(RlmHistory.class))
                .query("id == $0", historyId)
                .first()
                .find();
        // find() gives null when no history row has this key.
        if (history == null) {
            history = new RlmHistory();
            history.setId(historyId);
            todayHistory.getList().add(history);
        }
        // The timestamp is reset on every call, so reopening an article on the same day moves its
        // entry's time to now.
        history.setDate(RealmInstant.Companion.now());
        history.setArticleId(id);
        history.setArticleType(columnId);
        history.setCoverImage(coverImageBig);
        history.setTitle(title);
        history.setReleaseDate(RealmUtilsKt.toRealmInstant(releaseDate));
        UpdatePolicy updatePolicy = UpdatePolicy.ALL;
        realm.copyToRealm(history, updatePolicy);
        realm.copyToRealm(todayHistory, updatePolicy);
        return null;
    }

    public void saveHistory(Realm realm, String id, String columnId) {
        // writeBlocking holds the calling thread until the transaction ends.
        realm.writeBlocking(mutableRealm -> saveHistoryInRealmBody(id, columnId, mutableRealm));
    }

    /**
     * Builds the same share content as ColumnData, but the article id comes from the caller
     * because this class has no id field.
     */
    public ShareContent getShareData(String id) {
        ShareContent shareData = new ShareContent();
        shareData.name = id;
        shareData.category = title;
        shareData.text = TextUtils.isEmpty(newsAbstract) ? App.getString(R.string.share_default_text) : newsAbstract;
        shareData.url = AppGlobals.webBaseUrl + "share/index.html?articleId=" + id;
        shareData.imageUrl = coverImageSmall + "?x-oss-process=image/resize,h_100,w_100/rotate,0";
        return shareData;
    }
}
