package cn.soltetro.protocol;

import java.io.Serializable;

import org.json.JSONObject;

import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.JsonUtils;

/**
 * Parameters of the section feeds (getRecommendTriple, the slide and the flow pages): rtp = the
 * section (home, info, embassy, ...), rid = the entry within it, pno = page number from 1, pse =
 * page size. name is the section's title, shown by the list screens it is passed to.
 */
public class UpRecommendTripleData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String rtp = "";
    public String rid = "";
    public int pno = 1;
    public int pse = 10;
    public String name = "";

    public void parse(JSONObject jsonObj) {
        if (jsonObj != null) {
            rtp = JsonUtils.getString(jsonObj, "rtp");
            rid = JsonUtils.getString(jsonObj, "rid");
            name = JsonUtils.getString(jsonObj, "name");
            if (jsonObj.has("pse")) {
                pse = JsonUtils.getInt(jsonObj, "pse");
            }
        }
    }

    public String getUploadString() {
        StringBuffer buf = new StringBuffer();
        CommUtils.appendParam(buf, "rtp", rtp);
        CommUtils.appendParam(buf, "rid", rid);
        CommUtils.appendParam(buf, "pno", String.valueOf(pno));
        CommUtils.appendParam(buf, "pse", String.valueOf(pse));
        return buf.toString();
    }
}
