package cn.soltetro.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import cn.soltetro.protocol.Action;

/** Null-safe org.json reading: missing values come back as "", 0 or null. */
public class JsonUtils {

    public static String getString(JSONObject obj, String key) {
        if (obj == null || key == null || !obj.has(key) || obj.isNull(key)) {
            return "";
        }
        return obj.optString(key, "");
    }

    /** The string at index of an array, "" when there is none. */
    public static String getString(JSONArray array, int index) {
        if (array == null) {
            return "";
        }
        return array.optString(index, "");
    }

    public static int getInt(JSONObject obj, String key) {
        if (obj == null || key == null) {
            return 0;
        }
        return obj.optInt(key, 0);
    }

    public static JSONObject getJSONObject(JSONObject obj, String key) {
        if (obj == null || key == null) {
            return null;
        }
        return obj.optJSONObject(key);
    }

    public static JSONObject getJSONObject(JSONArray array, int index) {
        if (array == null || index < 0 || index >= array.length()) {
            return null;
        }
        return array.optJSONObject(index);
    }

    public static JSONObject getObject(JSONObject obj, String key) {
        return getJSONObject(obj, key);
    }

    public static JSONObject getObject(JSONArray array, int index) {
        return getJSONObject(array, index);
    }

    public static JSONObject getJSONObjectAt(JSONArray array, int index) {
        return getJSONObject(array, index);
    }

    public static JSONArray getJSONArray(JSONObject obj, String key) {
        if (obj == null || key == null) {
            return null;
        }
        return obj.optJSONArray(key);
    }

    public static JSONArray getArray(JSONObject obj, String key) {
        return getJSONArray(obj, key);
    }

    /**
     * Appends the actions of obj's "action" member (one object or an array of them) to list.
     */
    public static void fillList(ArrayList<Action> list, JSONObject obj) {
        if (list == null || obj == null) {
            return;
        }
        JSONArray array = obj.optJSONArray("action");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jAction = array.optJSONObject(i);
                if (jAction != null) {
                    Action action = new Action();
                    action.parse(jAction);
                    list.add(action);
                }
            }
        } else {
            JSONObject jAction = obj.optJSONObject("action");
            if (jAction != null) {
                Action action = new Action();
                action.parse(jAction);
                list.add(action);
            }
        }
    }

    /** Clears list, then fills it from obj's "action" member. */
    public static void parseActionList(ArrayList<Action> list, JSONObject obj) {
        if (list == null) {
            return;
        }
        list.clear();
        fillList(list, obj);
    }
}
