package cn.soltetro.protocol;

import android.os.Handler;

import org.json.JSONArray;

import java.util.ArrayList;

import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.JsonUtils;

/**
 * One day's programme schedule of a radio ("getRadioProgramList", rid = radio id, day = 0 today
 * or 1 tomorrow). mData holds one RadioDetailsPageData: the radio and its programmes.
 */
public class RadioProgramSchedulePage extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 1200;
    public static final int MSG_WHAT_FAIL = 1202;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 1203;

    public ArrayList<RadioDetailsPageData> mData;
    private final int day;
    String radioId = "";

    public RadioProgramSchedulePage(int day, Handler handler) {
        super("day" + day, null, handler, null, false);
        this.day = day;
        if (mData == null) {
            mData = new ArrayList<RadioDetailsPageData>();
        }
    }

    /** Loads the schedule of the radio. */
    public void refresh(String radioId) {
        this.radioId = radioId == null ? "" : radioId;
        super.refresh(this.radioId);
    }

    /** Holds radio, with no programmes yet, unless the page holds that radio's schedule already. */
    public void holdRadio(GeneralBaseData radio) {
        GeneralBaseData held = getRadioData();
        if (held == null || !radio.id.equals(held.id)) {
            RadioDetailsPageData data = new RadioDetailsPageData();
            data.id = radio.id;
            data.name = radio.name;
            data.radio = radio;
            mData = new ArrayList<RadioDetailsPageData>();
            mData.add(data);
        }
    }

    public String getRadioId() {
        return radioId;
    }

    public GeneralBaseData getRadioData() {
        return mData.isEmpty() ? null : mData.get(0).radio;
    }

    public ArrayList<GeneralBaseData> getProgramList() {
        return mData.isEmpty() ? new ArrayList<GeneralBaseData>() : mData.get(0).mList;
    }

    public ProgramData getCurProgram() {
        return mData.isEmpty() ? null : mData.get(0).getCurProgram();
    }

    @Override
    public String getActionName() {
        return "getRadioProgramList";
    }

    @Override
    public String getExtParam(Object param) {
        StringBuffer buf = new StringBuffer();
        CommUtils.appendParam(buf, "rid", param == null ? "" : param.toString());
        CommUtils.appendParam(buf, "day", String.valueOf(day));
        return buf.toString();
    }

    @Override
    public Object parserJson(byte[] data) {
        JSONArray array = getJsonArray(data);
        if (array == null) {
            return null;
        }
        ArrayList<RadioDetailsPageData> list = new ArrayList<RadioDetailsPageData>();
        for (int i = 0; i < array.length(); i++) {
            RadioDetailsPageData d = new RadioDetailsPageData();
            d.parse(JsonUtils.getJSONObject(array, i));
            list.add(d);
        }
        return list;
    }

    @Override
    void setData(Object data) {
        mData = (ArrayList<RadioDetailsPageData>) data;
    }

    @Override
    public boolean supportCacheFile() {
        return false;
    }

    @Override
    public int getMsgWhatOk() {
        return MSG_WHAT_OK;
    }

    @Override
    public int getMsgWhatError() {
        return MSG_WHAT_FAIL;
    }

    @Override
    public int getMsgWhatDataNotChange() {
        return MSG_WHAT_DATA_NOT_CHANGE;
    }
}
