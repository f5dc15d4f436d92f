package cn.soltetro.protocol;

import org.json.JSONObject;

/** Item of an action "do" kind (SubjectData); its fields are the common ones of GeneralBaseData. */
public class SubjectData extends GeneralBaseData {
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
}
