package cn.soltetro.protocol;

import android.os.Handler;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

/** A radio's details: the radio with today's programmes (the schedule of day 0); OK 270. */
public class RadioDetailsPage extends RadioProgramSchedulePage {
    private static final long serialVersionUID = 1L;

    public RadioDetailsPage(String key, String radioId, Handler handler, BaseAppCmpatActivity activity) {
        super(0, handler);
        this.radioId = radioId == null ? "" : radioId;
    }

    @Override
    public RadioData getRadioData() {
        return (RadioData) super.getRadioData();
    }

    @Override
    public int getMsgWhatOk() {
        return 270;
    }

    @Override
    public int getMsgWhatError() {
        return 271;
    }

    @Override
    public int getMsgWhatDataNotChange() {
        return 272;
    }
}
