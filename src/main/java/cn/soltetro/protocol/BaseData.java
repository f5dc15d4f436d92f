/*
 * Base serializable record for protocol items. parse fills id, name, url, both intro fields, the
 * share link, the type string and the update time from a JSON object, then logs the result. The
 * name comes from "title" and falls back to "name", and the two intro fields are trimmed and each
 * backfilled from the other. getUpTime turns the stored time into a description, and isAvailable
 * reports whether a URL is present.
 */
package cn.soltetro.protocol;

import android.text.TextUtils;

import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class BaseData implements Serializable {
    
    private static final long serialVersionUID = 3L;
    public String id = "";
    public String name = "";
    public String url = "";
    public String intro = ""; // 备注
    public String introduction = ""; // 备注
    public String share_play_url = ""; // 分享链接地址
    /**
     * parse never sets steroPlayUrl, so it starts null, unlike the other string fields.
     */
    public String steroPlayUrl;
    public String typeStr = "";
    private long uptime = 0;// 更新时间
    
    public static final String Line2Space = "    ";
    public void parse(JSONObject jo)
    {
        if (jo != null) {
            id = JsonUtils.getString(jo, "id");
            name = JsonUtils.getString(jo, "title");
            if (TextUtils.isEmpty(name)) {
                name = JsonUtils.getString(jo, "name");
            }
            url = JsonUtils.getString(jo, "url");
            intro = JsonUtils.getString(jo, "intro");
            introduction = JsonUtils.getString(jo, "introduction");
            share_play_url = JsonUtils.getString(jo, "share_play_url");
            typeStr = JsonUtils.getString(jo, "type");
            // The "uptime" string goes through CommUtils.toLong; when the result is 0, getUpTime
            // returns the "刚刚" text instead of a time description.
            uptime = CommUtils.toLong(JsonUtils.getString(jo, "uptime"));
            
            intro = intro.trim();
            introduction = introduction.trim();
            // Example: intro "" and introduction " abc " both end up as "abc". If both are
            // non-empty after trimming, they stay separate.
            if (TextUtils.isEmpty(intro)) {
                intro = introduction;
            }
            if (TextUtils.isEmpty(introduction)) {
                introduction = intro;
            }
            
        }
        printMe();
    }

    private void printMe()
    {
        LogUtils.log("printMe " + getClass().getName());
        LogUtils.log("printMe id: " + id);
        LogUtils.log("printMe name: " + name);
        LogUtils.log("printMe url: " + url);
        LogUtils.log("printMe intro: " + intro);
        LogUtils.log("printMe introduction: " + introduction);
    }
    
    /**
     * 获取上次更新有多久了
     */
    public String getUpTime() {
        if (uptime == 0) {
            return "刚刚";
        }
        return CommUtils.getTimeDesc(uptime);
    }
    
    public boolean isAvailable() {
        return !TextUtils.isEmpty(url);
    }
}
