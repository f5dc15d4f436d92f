/*
 * Holds counters for one record (total, comments, downloads, shares, listens) with marker, record
 * id, record type and update time, all kept as strings exactly as read. parse fills them only for
 * non-null input, and the entry has no key.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;

import org.json.JSONObject;

public class ObjectCountData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
    
    /**
     * Counts are kept as strings, so a caller must convert them before doing any arithmetic.
     */
    public String NUM = "";// 评论、下载、分享、收听的总数
    public String comment_count = ""; // 评论总数
    public String download_count = ""; //下载总数
    public String share_count = ""; // 分享总数
    public String listened_count = ""; // 收听总数
    public String marker = "";
    
    public String record_id = "";
    public String record_type = "";
    public String uptime = "";
    
    public ObjectCountData()
    {
    }
    
    @Override
    public void parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            // Null input skips everything, including the base parse, so all fields keep their
            // earlier values.
            super.parse(jsonObject);

            NUM = JsonUtils.getString(jsonObject, "NUM");
            comment_count = JsonUtils.getString(jsonObject, "comment_count");
            download_count = JsonUtils.getString(jsonObject, "download_count");
            share_count = JsonUtils.getString(jsonObject, "share_count");
            listened_count = JsonUtils.getString(jsonObject, "listened_count");
            marker = JsonUtils.getString(jsonObject, "marker");
            
            // The record fields are read from the same object as the counts, so one reply entry
            // carries both the counters and the record they belong to.
            record_id = JsonUtils.getString(jsonObject, "record_id");
            record_type = JsonUtils.getString(jsonObject, "record_type");
            uptime = JsonUtils.getString(jsonObject, "uptime");
        }
    }

    @Override
    public String getKey() {
        return null;
    }

}
