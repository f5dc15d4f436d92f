package cn.soltetro.protocol;

import android.os.Handler;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

/**
 * The radios of one area (a "radio_areas" category): action getRadioAreas, pad=<category id>;
 * the items are parsed as GeneralListPage parses a category.
 */
public class RadioAreasProtocol extends GeneralListPage {

    public static final int MSG_WHAT_OK = 2520;
    public static final int MSG_WHAT_FAIL = 2521;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 2522;

    private static final long serialVersionUID = 1L;

    public RadioAreasProtocol(String key, String categoryId, Handler handler, BaseAppCmpatActivity baseActivity, boolean showWaitDialog) {
        super(key, categoryId, handler, baseActivity, showWaitDialog);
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

    @Override
    public String getActionName() {
        return "getRadioAreas";
    }
}
