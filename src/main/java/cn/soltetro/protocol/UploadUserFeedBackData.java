package cn.soltetro.protocol;

import java.io.Serializable;

import cn.soltetro.utils.CommUtils;

/** A feedback message: cnt = the text, cnq = its kind ("0" plain feedback). */
public class UploadUserFeedBackData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String cnt = "";
    public String cnq = "0";

    public String getUploadString() {
        StringBuffer buf = new StringBuffer();
        CommUtils.appendParam(buf, "cnt", cnt);
        CommUtils.appendParam(buf, "cnq", cnq);
        return buf.toString();
    }
}
