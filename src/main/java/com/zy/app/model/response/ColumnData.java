/*
 * Parcelable model for one news item in a column list. The server fields are public strings plus a
 * release Date. Helpers build share data, step the like count, read "1"/"0" flags as booleans and
 * format the date. The Parcel constructor and writeToParcel move every field between Android
 * components in one fixed order, and CREATOR is what the platform calls to rebuild an instance.
 */
package com.zy.app.model.response;

import app.share.listeners.ShareContent;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dq.base.App;
import com.zy.app.R;

import java.util.Date;

import org.joda.time.DateTime;

import app.main.AppGlobals;

public class ColumnData implements Parcelable {

    /**
     * 新闻ID
     */
    public String id;

    /**
     * String Y
     */
    public String articleType;

    /**
     * (String) Y 标题
     */
    public String title;

    /**
     * (String) Y 封面图片s
     */
    public String coverImageSmall;
    /**
     * (String) Y 封面图片b
     */
    public String coverImageBig;

    /**
     * (String) Y 封面视频
     */
    public String coverVideo;

    /**
     * (String) Y 中图头上的标签
     */
    public String mediaType;

    /**
     * (DateTime) Y 发布时间
     */
    public Date releaseDate;

    /**
     * (String) Y 点赞数
     */
    public String likes;

    /**
     * 是否点赞（1：是，0：否）
     */
    public String isLiked;

    /**
     * 小图栏目IDs
     */
    public String programIds;

    /**
     * 小图栏目名称
     */
    public String programName;

    public String coverImage;

    public String newsAbstract;

    /**
     * 小图栏目logo
     */
    public String programImg;

    /**
     * 文章是否为1-1显示（1：是，0：否）
     */
    public String imageShowType;

    public String articleId;
    public String bigPicSwitch;
    public String programColumnType;
    public String programStyle;
    public String pdfContent;
    public String programMajorId;


    public ColumnData() {
    }

    /**
     * Builds share content from this item. The name is the id and the category is the title. The
     * text is the abstract, or a default string resource when the abstract is empty. The URL is
     * the share page under AppGlobals.webBaseUrl keyed by the id, and the image is the small cover
     * with a 100 by 100 resize query appended.
     */
    public ShareContent getShareData() {
        ShareContent shareData = new ShareContent();
        shareData.name = id;
        shareData.category = title;
        shareData.text = TextUtils.isEmpty(newsAbstract) ? App.getString(R.string.share_default_text) : newsAbstract;
        shareData.url = AppGlobals.webBaseUrl + "share/index.html?articleId=" + id;
        shareData.imageUrl = coverImageSmall + "?x-oss-process=image/resize,h_100,w_100/rotate,0";
        return shareData;
    }

    public void goodAdd(boolean isAdd) {
        // If likes is null or not a number, the count starts from 0 before the step.
        int i = 0;
        try {
            i = Integer.parseInt(likes);
        } catch (NumberFormatException ignored) {
        }
        if (isAdd) {
            i++;
        } else {
            i--;
        }
        // The count is clamped at zero: likes "0" unliked gives -1, which is stored as "0", and
        // likes "5" liked gives "6". isLiked is set to "1" or "0" to match.
        likes = i < 0 ? "0" : String.valueOf(i);
        isLiked = isAdd ? "1" : "0";
    }

    /**
     * True only for the exact string "1"; null or any other value counts as off.
     */
    public boolean is1_1Model() {
        return "1".equals(imageShowType);
    }

    public boolean isLiked() {
        return "1".equals(isLiked);
    }

    /**
     * Formats the date with Joda DateTime in the default time zone as yyyy/MM/dd, or returns "--"
     * when no date is set.
     */
    public String releaseDate() {
        if (releaseDate != null) {
            DateTime dateTime = new DateTime(releaseDate);
            return dateTime.toString("yyyy/MM/dd");
        }
        return "--";
    }


    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so the content flags are 0.
        return 0;
    }

    /**
     * The write order must match the read order in ColumnData(Parcel) exactly.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.articleType);
        dest.writeString(this.title);
        dest.writeString(this.coverImageSmall);
        dest.writeString(this.coverImageBig);
        dest.writeString(this.coverVideo);
        dest.writeString(this.mediaType);
        // The Date goes in as a Serializable, so a null date survives the round trip and comes
        // back through readSerializable with a cast.
        dest.writeSerializable(this.releaseDate);
        dest.writeString(this.likes);
        dest.writeString(this.programIds);
        dest.writeString(this.programName);
        dest.writeString(this.programImg);
        dest.writeString(this.bigPicSwitch);
        dest.writeString(this.coverImage);
        dest.writeString(this.imageShowType);
        dest.writeString(this.isLiked);
        dest.writeString(this.newsAbstract);
        dest.writeString(this.articleId);
        dest.writeString(this.programColumnType);
        dest.writeString(this.programStyle);
        dest.writeString(this.pdfContent);
        dest.writeString(this.programMajorId);
    }

    /**
     * Reads every field in exactly the order writeToParcel wrote them. A new field must be added
     * at the same position in both methods, or every later value lands in the wrong field.
     * LoveData rebuilds through this constructor too.
     */
    public ColumnData(Parcel in) {
        this.id = in.readString();
        this.articleType = in.readString();
        this.title = in.readString();
        this.coverImageSmall = in.readString();
        this.coverImageBig = in.readString();
        this.coverVideo = in.readString();
        this.mediaType = in.readString();
        this.releaseDate = (Date) in.readSerializable();
        this.likes = in.readString();
        this.programIds = in.readString();
        this.programName = in.readString();
        this.programImg = in.readString();
        this.bigPicSwitch = in.readString();
        this.coverImage = in.readString();
        this.imageShowType = in.readString();
        this.isLiked = in.readString();
        this.newsAbstract = in.readString();
        this.articleId = in.readString();
        this.programColumnType = in.readString();
        this.programStyle = in.readString();
        this.pdfContent = in.readString();
        this.programMajorId = in.readString();
    }

    /**
     * The platform finds this static field to rebuild instances; newArray only allocates an array
     * of nulls.
     */
    public static final Parcelable.Creator<ColumnData> CREATOR = new Parcelable.Creator<ColumnData>() {
        @Override
        public ColumnData createFromParcel(Parcel source) {
            return new ColumnData(source);
        }

        @Override
        public ColumnData[] newArray(int size) {
            return new ColumnData[size];
        }
    };
}
