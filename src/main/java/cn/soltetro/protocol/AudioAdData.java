/*
 * A serializable pair of an ad id and an ad URL, read from the "ad_id" and "ad_url" keys of one
 * JSON object. A null object keeps both fields as empty strings.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class AudioAdData implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    public String ad_id = "";
    public String ad_url = "";
    
    public void parse(JSONObject jo) {
        if (jo != null) {
            ad_id = JsonUtils.getString(jo, "ad_id");
            ad_url = JsonUtils.getString(jo, "ad_url");
        }
    }
}
