package cn.soltetro.protocol;

import org.json.JSONObject;

import java.io.Serializable;

import cn.soltetro.utils.JsonUtils;

/** A language the app offers: its id ("1" Italian, "2" Chinese) and its name. */
public class CNGetLanguageListPageData implements Serializable {
    private static final long serialVersionUID = 1L;
    private String lan_id = "";
    private String lan_name = "";

    public void parse(JSONObject jo) {
        if (jo != null) {
            lan_id = JsonUtils.getString(jo, "lan_id");
            lan_name = JsonUtils.getString(jo, "lan_name");
        }
    }

    public String getLan_id() {
        return lan_id;
    }

    public void setLan_id(String lan_id) {
        this.lan_id = lan_id;
    }

    public String getLan_name() {
        return lan_name;
    }

    public void setLan_name(String lan_name) {
        this.lan_name = lan_name;
    }
}
