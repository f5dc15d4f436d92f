// Stand-in for Umeng push (com.umeng.umsdk:push 6.0.1), see PushAgent: a push message as Umeng sends it
// ({msg_id, display_type, body: {title, text, after_open, activity, custom, ...}}).
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {
    public String activity;
    public String custom;

    private final JSONObject raw;

    public UMessage(JSONObject message) throws JSONException {
        raw = message;
        JSONObject body = message.getJSONObject("body");
        activity = body.optString("activity");
        custom = body.optString("custom");
    }

    public JSONObject getRaw() {
        return raw;
    }
}
