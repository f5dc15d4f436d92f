package cn.soltetro.protocol;

import org.json.JSONObject;

import cn.soltetro.utils.JsonUtils;

/** A presenter (DJ). */
public class DjData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;

    @Override
    public void parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            super.parse(jsonObject);
        }
    }

    @Override
    public String getKey() {
        return id + "_" + url + "_" + name;
    }

    @Override
    public String toString() {
        return name;
    }
}
