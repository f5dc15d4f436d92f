package cn.soltetro.protocol;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.soltetro.bean.SpecialZYData;
import cn.soltetro.utils.JsonUtils;

/** A topic: its head ("title") and its articles ("data"). */
public class SpecialListData implements Serializable {
    private static final long serialVersionUID = 1L;
    public SpecialTitle title = new SpecialTitle();
    public ArrayList<SpecialZYData> dataList = new ArrayList<SpecialZYData>();

    public void parse(JSONObject jsonObj) {
        if (jsonObj != null) {
            title.parse(JsonUtils.getObject(jsonObj, "title"));
            JSONArray array = JsonUtils.getArray(jsonObj, "data");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    SpecialZYData data = new SpecialZYData();
                    data.parse(JsonUtils.getJSONObject(array, i));
                    dataList.add(data);
                }
            }
        }
    }
}
