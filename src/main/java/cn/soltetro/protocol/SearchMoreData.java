package cn.soltetro.protocol;

import org.json.JSONObject;

import cn.soltetro.utils.JsonUtils;

/** The "more" row at the end of a list page: its label and the next page to ask for. */
public class SearchMoreData extends RecomBaseData {
    private static final long serialVersionUID = 1L;
    public String title = "";
    public String next_page = "";
    private transient SearchMoreClickListener searchMoreListener;

    public void setSearchMoreOnClick(SearchMoreClickListener listener) {
        searchMoreListener = listener;
    }

    /** A tap on the row asks the listener for more. */
    @Override
    public void onClick(android.view.View view) {
        if (searchMoreListener != null) {
            searchMoreListener.onSearchMoreClick(view, this);
        } else {
            super.onClick(view);
        }
    }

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
