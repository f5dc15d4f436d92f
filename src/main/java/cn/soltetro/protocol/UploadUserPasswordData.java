package cn.soltetro.protocol;

import java.io.Serializable;

import cn.soltetro.utils.CommUtils;

/** Parameters of a password change: un user name, opw old password, npw new password. */
public class UploadUserPasswordData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String un = "";
    public String opw = "";
    public String npw = "";

    public String getUploadString() {
        StringBuffer buf = new StringBuffer();
        CommUtils.appendParam(buf, "un", un);
        CommUtils.appendParam(buf, "opw", opw);
        CommUtils.appendParam(buf, "npw", npw);
        return buf.toString();
    }
}
