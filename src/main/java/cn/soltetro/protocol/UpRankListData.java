package cn.soltetro.protocol;

import java.io.Serializable;

import cn.soltetro.utils.CommUtils;

/** Parameters of a topic list: rid = the topic, oby = the order ("" the server's). */
public class UpRankListData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String rid = "";
    public String oby = "";

    public String getUploadString() {
        StringBuffer buf = new StringBuffer();
        CommUtils.appendParam(buf, "rid", rid);
        CommUtils.appendParam(buf, "oby", oby);
        return buf.toString();
    }
}
