package cn.soltetro.protocol;

import java.io.Serializable;

import cn.soltetro.utils.CommUtils;

/** Paging of an album list: pno = the page ("1" first, then the reply's next_page). */
public class UpAlbumListData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String pno = "1";

    public String getUploadString() {
        StringBuffer buf = new StringBuffer();
        CommUtils.appendParam(buf, "pno", pno);
        return buf.toString();
    }
}
