package cn.soltetro.thirdparty;

import android.text.TextUtils;

import java.io.Serializable;

import cn.soltetro.protocol.GeneralBaseData;

/** What a share sends: title, text, summary, pictures and the link (a web page when isWebShare). */
public class ShareContent implements Serializable {
    private static final long serialVersionUID = 1L;
    public String title = "";
    public String text = "";
    public String summary = "";
    public String imageUrl = "";
    public String shareImageUrl = "";
    public String targetUrl = "";
    public String audioUrl = "";
    public boolean isWebShare = true;
    /** The item being shared. */
    public GeneralBaseData data;

    /** Fills the content from an item: its name, intro, picture and share link. */
    public void setData(GeneralBaseData data) {
        if (data == null) {
            return;
        }
        this.data = data;
        title = data.name;
        text = TextUtils.isEmpty(data.intro) ? data.name : data.intro;
        summary = text;
        imageUrl = !TextUtils.isEmpty(data.big_pic) ? data.big_pic : data.logo;
        targetUrl = !TextUtils.isEmpty(data.share_play_url) ? data.share_play_url
                : (!TextUtils.isEmpty(data.details_url) ? data.details_url : data.url);
        audioUrl = data.audio_url;
    }
}
