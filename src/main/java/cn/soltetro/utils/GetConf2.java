package cn.soltetro.utils;

import java.io.Serializable;

/** The configuration (GetConf) as it is kept in its cache file between starts. */
public class GetConf2 implements Serializable {
    private static final long serialVersionUID = 1L;
    public String UserID = "";
    public String Pwd = "";
    public String ActionPagePath = "";
    public String faq_pages = "";
    public String chatroom_user_info = "";
    public String soltetro_room_id = "";
    public String DiscussAddress = "";
    public String RegisterAddress = "";
    public String Interface = "";
    public String DefaultChannel = "";
    public String ApkFilePath = "";
    public String ForceUpdate = "";
    public String updateContext = "";
    public int playMode = 0;
    public String m_KeyInfoString = "";
    public String post_info = "";
    public String my_community = "";
    public String create_community = "";
    public String community = "";
}
