/*
 * Holds one parent menu with its name, its menu value and the child groups read from its "son"
 * array, each child parsed as a TranslateGroupBean. Strings default to empty and sons is created
 * in the constructor, so it exists before parse runs.
 */
package cn.soltetro.protocol;

import cn.soltetro.bean.TranslateGroupBean;
import cn.soltetro.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetZYTranslateDetailPageData extends GeneralBaseData {
	private static final long serialVersionUID = 1L;
	
	public String parent_name = "";
    public String parent_menu = "";
    
    public ArrayList<TranslateGroupBean> sons;
    
    public GetZYTranslateDetailPageData()
    {
    	sons = new ArrayList<TranslateGroupBean>();
    }
    @Override
    public void parse(JSONObject jsonObject) {
        // The base parse receives the object before the null check, so a null input reaches it
        // too.
        super.parse(jsonObject);
        if(jsonObject != null)
        {
        	parent_name = JsonUtils.getString(jsonObject, "parent_name");
        	parent_menu = JsonUtils.getString(jsonObject, "parent_menu");
        	// Children are appended to sons without clearing it, so parsing twice onto one object
        	// keeps the first children as well; a missing "son" array leaves sons unchanged.
        	JSONArray sonJsonArray = JsonUtils.getJSONArray(jsonObject, "son");
        	if(sonJsonArray != null)
        	{
        		for(int i = 0; i < sonJsonArray.length(); i++)
        		{
        			JSONObject sonJsonObject = JsonUtils.getJSONObject(sonJsonArray, i);
        			TranslateGroupBean bean = new TranslateGroupBean();
        			bean.parse(sonJsonObject);
        			sons.add(bean);
        		}
        	}
        }
    }

    @Override
    public String getKey() {
    	return null;
    }
}
