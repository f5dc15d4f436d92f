package cn.soltetro.protocol;

import java.io.Serializable;

import cn.soltetro.utils.CommUtils;

/**
 * Parameters of comments: rtp the kind of item ("chapter"), rid its id; to read, rct how many
 * and mcd the last comment id shown ("-1": from the newest); to post, ctt the text and cps the
 * play position.
 */
public class UploadCommentData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String rtp = "";
    public String rid = "";
    public String rct = "";
    public String mcd = "";
    public String ctt = "";
    public String cps = "";

    public String getUploadString() {
        StringBuffer buf = new StringBuffer();
        CommUtils.appendParam(buf, "rtp", rtp);
        CommUtils.appendParam(buf, "rid", rid);
        if (ctt.length() > 0) {
            CommUtils.appendParam(buf, "ctt", ctt);
            CommUtils.appendParam(buf, "cps", cps);
        } else {
            CommUtils.appendParam(buf, "rct", rct);
            CommUtils.appendParam(buf, "mcd", mcd);
        }
        return buf.toString();
    }
}
