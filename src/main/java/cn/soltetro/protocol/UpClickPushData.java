package cn.soltetro.protocol;

import java.io.Serializable;

import cn.soltetro.utils.CommUtils;

/** Parameters of the push-click report: hid = the push's id. */
public class UpClickPushData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String hid = "";

    public String getUploadString() {
        StringBuffer buf = new StringBuffer();
        CommUtils.appendParam(buf, "hid", hid);
        return buf.toString();
    }
}
