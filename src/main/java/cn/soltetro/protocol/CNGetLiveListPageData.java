/*
 * One live-list entry. After the parent parse, it fixes type to 49 and copies position, title,
 * start and end times, play type, live flag, title picture, RN and news type as strings from the
 * same JSON object. getKey returns null, so the entry supplies no key.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;

import org.json.JSONObject;

public class CNGetLiveListPageData extends GeneralBaseData {
    

    private static final long serialVersionUID = 1L;

    public String position;
    public String title;
    public String end_time;
    public String play_type;
    public String start_time;
    public String is_live;
    public String title_pic;
    public String RN;
    public String news_type;
    
        @Override
    public String getKey() {
        return null;
    }

        @Override
    public void parse(JSONObject jo) {
        // super.parse runs before the null check, so a null object still reaches the parent. The
        // fields declared here have no initializers and then stay null rather than empty.
        super.parse(jo);
        if (jo != null) {
            type = 49;
            position = JsonUtils.getString(jo, "position");
            title = JsonUtils.getString(jo, "title");
            end_time = JsonUtils.getString(jo, "end_time");
            play_type = JsonUtils.getString(jo, "play_type");
            start_time = JsonUtils.getString(jo, "start_time");
            is_live = JsonUtils.getString(jo, "is_live");
            title_pic = JsonUtils.getString(jo, "title_pic");
            RN = JsonUtils.getString(jo, "RN");
            news_type = JsonUtils.getString(jo, "news_type");
        }
    }
}
