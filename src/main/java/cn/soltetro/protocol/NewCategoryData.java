/*
 * A category entry: after the base parse it sets type to 1 and reads parent_id, type_id, and the
 * "child_url" key into url. It has no key.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import org.json.JSONObject;

public class NewCategoryData extends GeneralBaseData {
	private static final long serialVersionUID = 1L;
	
	public String parent_id = "";
    public String intro = "";
    public String type_id = "";

    @Override
    public void parse(JSONObject jsonObject) {
        if(jsonObject != null)
        {
            super.parse(jsonObject);
            
            // Set after the base parse, so any parsed type is replaced by 1.
            type = 1;
            parent_id = JsonUtils.getString(jsonObject, "parent_id");
            // url comes from "child_url", replacing any url the base parse set.
            url = JsonUtils.getString(jsonObject, "child_url");
            type_id = JsonUtils.getString(jsonObject, "type_id");
        }
        // Logging runs even for null input.
        printMe();
    }
    
    private void printMe()
    {
        LogUtils.print("printMe " + getClass().getName());
        LogUtils.print("printMe parent_id: " + parent_id);
        LogUtils.print("printMe title: " + name);
        LogUtils.print("printMe subtitle: " + intro);
        LogUtils.print("printMe child_url: " + url);
    }

    @Override
    public String getKey() {
        return null;
    }
    
}
