package cn.soltetro.protocol;

import java.io.Serializable;

import cn.soltetro.utils.CommUtils;

/** Parameters of the e-mail with a verification code: tid 0 registration / 1 password reset, eml the address, vef the code. */
public class UpSendPWToEmailPageData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String tid = "";
    public String eml = "";
    public String vef = "";

    public String getUploadString() {
        StringBuffer buf = new StringBuffer();
        CommUtils.appendParam(buf, "tid", tid);
        CommUtils.appendParam(buf, "eml", eml);
        CommUtils.appendParam(buf, "vef", vef);
        return buf.toString();
    }
}
