/*
 * A hidden link entry whose fields all come from the base parse; two entries are equal when url
 * and id match, while getKey also folds in name.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.LogUtils;

import org.json.JSONObject;

public class HideLinkData extends GeneralBaseData {
	private static final long serialVersionUID = 1L;

    @Override
    public void parse(JSONObject jsonObject) {
        if(jsonObject != null) {
            super.parse(jsonObject);
        }
    }

    @Override
    public boolean equals(Object comObj) {
        boolean result = false;
        // equals is called on this object's url and id, so both must be non-null; name is not
        // compared here even though getKey uses it. Every call logs its result.
        if(comObj instanceof HideLinkData) {
            HideLinkData comData = (HideLinkData)comObj;
            if(url.equals(comData.url) && id.equals(comData.id)) {
                result = true;
            }
        }
        LogUtils.print(getClass().getName() + ".equals() " + result);
        return result;
    }

    @Override
    public String getKey() {
        // Example: id "7", url "u" and name "n" give "7_u_n"; a null part appears as "null".
        return id + "_" + url + "_" + name;
    }

}
