package cn.soltetro.bean;

import org.json.JSONObject;

import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.utils.JsonUtils;

/**
 * Payment order of an action (WeChatPayBean). The order is kept as the server sent it; no payment SDK is
 * part of this build, so a click pays nothing.
 */
public class WeChatPayBean extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
    public String order = "";

    @Override
    public void parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            super.parse(jsonObject);
            order = jsonObject.toString();
        }
    }
}
