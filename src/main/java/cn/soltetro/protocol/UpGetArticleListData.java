package cn.soltetro.protocol;

import java.io.Serializable;

import cn.soltetro.utils.CommUtils;

/** Parameters of getArticleList: rid = the column, tid = its type, pno = page from 1, pse = page size. */
public class UpGetArticleListData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String rid = "";
    public String tid = "";
    public int pno = 1;
    public int pse = 10;

    public String getUploadString() {
        StringBuffer buf = new StringBuffer();
        CommUtils.appendParam(buf, "rid", rid);
        CommUtils.appendParam(buf, "tid", tid);
        CommUtils.appendParam(buf, "pno", String.valueOf(pno));
        CommUtils.appendParam(buf, "pse", String.valueOf(pse));
        return buf.toString();
    }
}
