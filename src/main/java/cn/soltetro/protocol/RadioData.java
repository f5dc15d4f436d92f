package cn.soltetro.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.JsonUtils;

/** A radio station with its programme list. */
public class RadioData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
    public String small_pic = "";
    public String author = "";
    public boolean enable = true;
    public boolean is_getgame_info = false;
    public ArrayList<ProgramData> programList = new ArrayList<ProgramData>();

    @Override
    public void parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            super.parse(jsonObject);
            small_pic = JsonUtils.getString(jsonObject, "small_pic");
            author = JsonUtils.getString(jsonObject, "author");
            String en = JsonUtils.getString(jsonObject, "enable");
            enable = en.length() == 0 || !"0".equals(en);
            programList.clear();
            JSONArray programs = JsonUtils.getJSONArray(jsonObject, "program");
            if (programs != null) {
                for (int i = 0; i < programs.length(); i++) {
                    ProgramData p = new ProgramData();
                    p.parse(JsonUtils.getJSONObject(programs, i));
                    programList.add(p);
                }
            }
        }
    }

    /** The programme on air now; the first one when none is. */
    public ProgramData getCurPData() {
        for (ProgramData p : programList) {
            if (CommUtils.isInTimeRange(p.start_time, p.end_time)) {
                return p;
            }
        }
        return programList.isEmpty() ? null : programList.get(0);
    }

    @Override
    public String getKey() {
        return id + "_" + url + "_" + name;
    }
}
