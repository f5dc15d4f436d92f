/*
 * A push message for a manual APK download: after the PushMsgData parse it sets type to 16 and
 * reads activity, url and name from the same object.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import org.json.JSONObject;

public class ManualDownApkData extends PushMsgData {
    private static final long serialVersionUID = 3L;
    
    public String activity = "";

    @Override
    public void parse(JSONObject jsonObject) {
        if(jsonObject != null)
        {
            super.parse(jsonObject);

            // Set after the base parse, so any type that parse read is replaced by 16.
            type = 16;
            activity = JsonUtils.getString(jsonObject, "activity");
            url = JsonUtils.getString(jsonObject, "url");
            name = JsonUtils.getString(jsonObject, "name");
        }
        // Logging runs even when the input is null.
        printMe();
    }
    
    private void printMe()
    {
        LogUtils.print("printMe " + getClass().getName());
        LogUtils.print("printMe activity: " + activity);
    }

}
