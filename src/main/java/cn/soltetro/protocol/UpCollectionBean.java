package cn.soltetro.protocol;

import java.io.Serializable;

/** One favourite change sent to the server (act add/delete, rtp kind, rid item, index position). */
public class UpCollectionBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String id = "";
    public String rid = "";
    public String act = "";
    public String rtp = "";
    public String sn = "";
    public String rne = "";
    public String rul = "";
    public String index = "";
}
