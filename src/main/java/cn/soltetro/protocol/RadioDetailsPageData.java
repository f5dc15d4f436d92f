package cn.soltetro.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.JsonUtils;

/** A radio with one day's programmes (mList of ProgramData), as a play list (play type 5). */
public class RadioDetailsPageData extends BaseListData {
    private static final long serialVersionUID = 1L;
    public GeneralBaseData radio;

    public RadioDetailsPageData() {
        super();
        type = PLAY_TYPE_PROGRAM;
    }

    @Override
    public void parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            super.parse(jsonObject);
            type = PLAY_TYPE_PROGRAM;
            JSONObject jRadio = JsonUtils.getJSONObject(jsonObject, "radio");
            if (jRadio != null) {
                RadioData radioData = new RadioData();
                radioData.parse(jRadio);
                radio = radioData;
            }
            mList.clear();
            JSONArray programs = JsonUtils.getJSONArray(jsonObject, "program");
            if (programs != null) {
                for (int i = 0; i < programs.length(); i++) {
                    ProgramData p = new ProgramData();
                    p.parse(JsonUtils.getJSONObject(programs, i));
                    mList.add(p);
                }
            }
        }
    }

    /** The programme on air now (live, "0" back date); null when none is. */
    public ProgramData getCurProgram() {
        for (GeneralBaseData d : mList) {
            if (d instanceof ProgramData) {
                ProgramData p = (ProgramData) d;
                if (CommUtils.isInTimeRange(p.start_time, p.end_time) && "0".equals(p.backDate)) {
                    return p;
                }
            }
        }
        return null;
    }
}
