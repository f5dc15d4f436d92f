/*
 * One entry of the translate menu list, carrying its level, menu value and parent menu as strings.
 * A null object keeps the empty defaults, and the entry has no key.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;

import org.json.JSONObject;

public class GetZYTranslateListPageData extends GeneralBaseData {
	private static final long serialVersionUID = 1L;
	
	public String ilevel = "";
    public String menu = "";
    public String parent_menu = "";
    
    public GetZYTranslateListPageData()
    {
    }
    @Override
    public void parse(JSONObject jsonObject) {
        // The base parse runs before the null check, so it also receives null input.
        super.parse(jsonObject);
        if(jsonObject != null)
        {
            ilevel = JsonUtils.getString(jsonObject, "ilevel");
            menu = JsonUtils.getString(jsonObject, "menu");
            parent_menu = JsonUtils.getString(jsonObject, "parent_menu");
        }
    }

    @Override
    public String getKey() {
    	return null;
    }
}
