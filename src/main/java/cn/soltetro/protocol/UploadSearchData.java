package cn.soltetro.protocol;

import java.io.Serializable;

import cn.soltetro.utils.CommUtils;

/**
 * Parameters of a search: rtp = what is searched (radio, chapter, album, dj), kwd = the words,
 * brn = offset of the first result, rct = how many results.
 */
public class UploadSearchData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String rtp = "";
    public String kwd = "";
    public String brn = "0";
    public String rct = "10";

    public String getUploadString() {
        StringBuffer buf = new StringBuffer();
        CommUtils.appendParam(buf, "rtp", rtp);
        CommUtils.appendParam(buf, "kwd", kwd);
        CommUtils.appendParam(buf, "brn", brn);
        CommUtils.appendParam(buf, "rct", rct);
        return buf.toString();
    }
}
