/*
 * Holds a section title text and a shortcut ContentItem, both read from a JSON object by parse.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class MoreTitle implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 专区标题
     */
    public String text = "";
    
    /**
     * 抬头条
     */
    public ContentItem shortcut = new ContentItem();
    
    /**
     * Null input leaves text and shortcut unchanged.
     */
    public void parse(JSONObject jsonObject)
    {
        if(jsonObject != null)
        {
            text = JsonUtils.getString(jsonObject, "text");
            
            JSONObject jObj = JsonUtils.getJSONObject(jsonObject, "shortcut");
            // The nested "shortcut" object goes to ContentItem.parse on the existing instance, so
            // shortcut is filled in place rather than replaced.
            shortcut.parse(jObj);
        }
        // printMe logs only the class name and runs on every call, null input included.
        printMe();
    }
    
    private void printMe()
    {
        LogUtils.print("printMe " + getClass().getName());
    }

}
