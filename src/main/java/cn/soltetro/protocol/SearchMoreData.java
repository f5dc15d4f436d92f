package cn.soltetro.protocol;

import org.json.JSONObject;

import cn.soltetro.utils.JsonUtils;

/** The "more" row at the end of a list page: its label and the next page to ask for. */
public class SearchMoreData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
    public String title = "";
    public String next_page = "";

    @Override
    public void parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            super.parse(jsonObject);
            title = JsonUtils.getString(jsonObject, "title");
            next_page = JsonUtils.getString(jsonObject, "next_page");
        }
    }

    @Override
    public String getKey() {
        return "more_" + next_page + "_" + title;
    }
}
