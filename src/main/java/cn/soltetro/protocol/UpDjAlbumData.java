package cn.soltetro.protocol;

import java.io.Serializable;

import cn.soltetro.utils.CommUtils;

/** Parameters of a DJ's albums: djd the DJ id. */
public class UpDjAlbumData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String djd = "";

    public String getUploadString() {
        StringBuffer buf = new StringBuffer();
        CommUtils.appendParam(buf, "djd", djd);
        return buf.toString();
    }
}
