/*
 * An outside link entry: besides the base fields it reads js_type, js_url, js_count, js_track_url
 * and ad_id. Equality rests only on url and id, while getKey joins id, url and name.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import org.json.JSONObject;

public class OutLinkData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
    
    public String js_type = "";
    public String js_url = "";
    public String js_count = "";
    public String js_track_url = "";
    public String ad_id = "";

    @Override
    public void parse(JSONObject jsonObject) {
        if(jsonObject != null) {
            super.parse(jsonObject);

            js_type = JsonUtils.getString(jsonObject, "js_type");
            js_url = JsonUtils.getString(jsonObject, "js_url");
            js_count = JsonUtils.getString(jsonObject, "js_count");
            js_track_url = JsonUtils.getString(jsonObject, "js_track_url");
            ad_id = JsonUtils.getString(jsonObject, "ad_id");
        }
    }

    @Override
    public boolean equals(Object comObj) {
        boolean result = false;
        // ad_id and the js_ fields play no part, so two entries with the same url and id but
        // different ad_id compare equal. This object's url and id must be non-null. Each call logs
        // its result.
        if(comObj instanceof OutLinkData) {
            OutLinkData comData = (OutLinkData)comObj;
            if(url.equals(comData.url) && id.equals(comData.id)) {
                result = true;
            }
        }
        LogUtils.print(getClass().getName() + ".equals() " + result);
        return result;
    }

    @Override
    public String getKey() {
        // Example: id "9", url "x" and name "y" give "9_x_y"; a null part shows as "null".
        return id + "_" + url + "_" + name;
    }

}
