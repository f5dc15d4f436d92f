package cn.soltetro.protocol;

import java.io.Serializable;

import cn.soltetro.utils.CommUtils;

/** Paging of the selected news: pno = page from 1, pse = page size. */
public class UpCNGetSelectedNewsListData implements Serializable {
    private static final long serialVersionUID = 1L;
    public int pno = 1;
    public String pse = "10";

    public String getUploadString() {
        StringBuffer buf = new StringBuffer();
        CommUtils.appendParam(buf, "pno", String.valueOf(pno));
        CommUtils.appendParam(buf, "pse", pse);
        return buf.toString();
    }
}
