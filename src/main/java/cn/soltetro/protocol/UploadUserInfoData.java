package cn.soltetro.protocol;

import java.io.Serializable;

import cn.soltetro.utils.CommUtils;

/** Parameters of a profile change: unk the nickname. */
public class UploadUserInfoData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String unk = "";

    public String getUploadString() {
        StringBuffer buf = new StringBuffer();
        CommUtils.appendParam(buf, "unk", unk);
        return buf.toString();
    }
}
