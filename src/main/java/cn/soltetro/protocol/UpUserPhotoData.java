package cn.soltetro.protocol;

import java.io.Serializable;

import cn.soltetro.utils.CommUtils;

/** Parameters of an avatar upload: phc the picture (Base64), phe its file extension. */
public class UpUserPhotoData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String phc = "";
    public String phe = "";

    public String getUploadString() {
        StringBuffer buf = new StringBuffer();
        CommUtils.appendParam(buf, "phc", phc);
        CommUtils.appendParam(buf, "phe", phe);
        return buf.toString();
    }
}
