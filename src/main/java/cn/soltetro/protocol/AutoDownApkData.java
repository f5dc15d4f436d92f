/*
 * A push message variant that runs the parent parse, forces type to 15, and then reads activity,
 * url and name from the same JSON object before logging them.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import org.json.JSONObject;

public class AutoDownApkData extends PushMsgData {
    
    private static final long serialVersionUID = 2L;
    public String activity = "";
    
    @Override
    public void parse(JSONObject jo) {
        if (jo != null) {
            super.parse(jo);
            // The fixed value 15 replaces any type the parent parse assigned.
            type = 15;
            activity = JsonUtils.getString(jo, "activity");
            url = JsonUtils.getString(jo, "url");
            name = JsonUtils.getString(jo, "name");
            
        }
        // This runs even for a null object, in which case it logs the current field values.
        printMe();
    }
    
    private void printMe()
    {
        LogUtils.log("AutoDownApkData printMe " + getClass().getName());
        LogUtils.log("AutoDownApkData printMe activity: " + activity);
        LogUtils.log("AutoDownApkData printMe url: " + url);
        LogUtils.log("AutoDownApkData printMe name: " + name);
    }
}
