package cn.soltetro.protocol;

import java.io.Serializable;

import cn.soltetro.utils.CommUtils;

/** Parameters of an e-mail registration: un user name, eml e-mail, pwd password. */
public class UpUserRegData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String un = "";
    public String eml = "";
    public String pwd = "";

    public String getUploadString() {
        StringBuffer buf = new StringBuffer();
        CommUtils.appendParam(buf, "un", un);
        CommUtils.appendParam(buf, "eml", eml);
        CommUtils.appendParam(buf, "pwd", pwd);
        return buf.toString();
    }
}
