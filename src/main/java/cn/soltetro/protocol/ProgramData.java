package cn.soltetro.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import cn.soltetro.utils.JsonUtils;

/** A programme of a radio's schedule: times "HH:mm", presenters, and whether it is a replay. */
public class ProgramData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
    public String start_time = "";
    public String end_time = "";
    /** "0" = today's live programme; other values name the replay day. */
    public String backDate = "0";
    public ArrayList<DjData> djList = new ArrayList<DjData>();
    /** The album the programme belongs to (its replays), when there is one. */
    public AlbumData albumData;

    @Override
    public void parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            super.parse(jsonObject);
            start_time = JsonUtils.getString(jsonObject, "start_time");
            end_time = JsonUtils.getString(jsonObject, "end_time");
            String back = JsonUtils.getString(jsonObject, "back_date");
            backDate = back.length() == 0 ? "0" : back;
            JSONObject jAlbum = JsonUtils.getJSONObject(jsonObject, "album");
            if (jAlbum != null) {
                albumData = new AlbumData();
                albumData.parse(jAlbum);
            }
            djList.clear();
            JSONArray djs = JsonUtils.getJSONArray(jsonObject, "dj");
            if (djs != null) {
                for (int i = 0; i < djs.length(); i++) {
                    DjData dj = new DjData();
                    dj.parse(JsonUtils.getJSONObject(djs, i));
                    djList.add(dj);
                }
            }
        }
    }

    /** The presenters' names, comma separated. */
    public String getDJ() {
        StringBuilder sb = new StringBuilder();
        for (DjData dj : djList) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(dj.name);
        }
        return sb.toString();
    }

    @Override
    public String getKey() {
        return id + "_" + start_time + "_" + name;
    }
}
