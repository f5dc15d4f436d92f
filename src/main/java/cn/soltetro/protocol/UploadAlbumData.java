package cn.soltetro.protocol;

import java.io.Serializable;

import cn.soltetro.utils.CommUtils;

/** Parameters of an album's chapters: amd the album id, pno the page (from 1), csb "asc" or "desc". */
public class UploadAlbumData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String amd = "";
    public String pno = "1";
    public String csb = "desc";

    public String getUploadString() {
        StringBuffer buf = new StringBuffer();
        CommUtils.appendParam(buf, "amd", amd);
        CommUtils.appendParam(buf, "pno", pno);
        CommUtils.appendParam(buf, "csb", csb);
        return buf.toString();
    }
}
