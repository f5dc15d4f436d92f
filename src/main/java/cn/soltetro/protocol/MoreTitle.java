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
     * The parameter is named JSONObject, but in type positions that name still means the class.
     * Null input leaves text and shortcut unchanged.
     */
    public void parse(JSONObject JSONObject)
    {
        if(JSONObject != null)
        {
            text = JsonUtils.getString(JSONObject, "text");
            
            JSONObject jObj = JsonUtils.getJSONObject(JSONObject, "shortcut");
            // shortcut is created with the object, so it is parsed in place and is not null here.
            shortcut.parse(jObj);
        }
        printMe();
    }
    
    private void printMe()
    {
        LogUtils.print("printMe " + getClass().getName());
    }

}
