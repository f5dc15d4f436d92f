package cn.soltetro.protocol;

import org.json.JSONObject;

import cn.soltetro.utils.JsonUtils;

/** The "selected" header entry of an article column: its name and picture. */
public class CNGetSelectedListPageData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
    public String icon = "";

    @Override
    public void parse(JSONObject jsonObject) {
        super.parse(jsonObject);
        if (jsonObject != null) {
            icon = JsonUtils.getString(jsonObject, "icon");
        }
    }
}
