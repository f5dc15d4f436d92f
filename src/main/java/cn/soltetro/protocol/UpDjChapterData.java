package cn.soltetro.protocol;

import java.io.Serializable;

import cn.soltetro.utils.CommUtils;

/** Parameters of a DJ's chapters: djd the DJ id, pno the page ("1" first, then the reply's next_page). */
public class UpDjChapterData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String djd = "";
    public String pno = "1";

    public String getUploadString() {
        StringBuffer buf = new StringBuffer();
        CommUtils.appendParam(buf, "djd", djd);
        CommUtils.appendParam(buf, "pno", pno);
        return buf.toString();
    }
}
