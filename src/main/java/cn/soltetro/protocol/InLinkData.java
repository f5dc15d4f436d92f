/*
 * An internal link entry filled entirely by the base parse; entries are equal when url and id
 * match, and getKey joins id, url and name.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.LogUtils;

import org.json.JSONObject;

public class InLinkData extends GeneralBaseData {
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
        // Only url and id are compared, each through this object's value, so both must be
        // non-null; name is left out. Each call logs its result.
        if(comObj instanceof InLinkData) {
            InLinkData comData = (InLinkData)comObj;
            if(url.equals(comData.url) && id.equals(comData.id)) {
                result = true;
            }
        }
        LogUtils.print(getClass().getName() + ".equals() " + result);
        return result;
    }

    @Override
    public String getKey() {
        // Example: id "3", url "a" and name "b" give "3_a_b".
        return id + "_" + url + "_" + name;
    }
}
