package cn.soltetro.protocol;

import java.io.Serializable;

import cn.soltetro.utils.CommUtils;

/** Parameters of the favourites upload: pfs = the changes as a JSON array. */
public class UpUserPreferencePageData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String pfs = "";

    public String getUploadString() {
        StringBuffer buf = new StringBuffer();
        CommUtils.appendParam(buf, "pfs", pfs);
        return buf.toString();
    }
}
