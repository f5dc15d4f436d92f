/*
 * A guest record holding phone and sex as strings plus the inherited name, filled by parse from a
 * JSON object; it has no key.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;

import org.json.JSONObject;

public class GuestData extends GeneralBaseData {
	private static final long serialVersionUID = 1L;
	
	public String phone = "";
    public String sex = "";
    
    public GuestData()
    {
    }
    @Override
    public void parse(JSONObject jsonObject) {
        if(jsonObject != null)
        {
            // With null input nothing runs, not even the base parse, so every field keeps its
            // earlier value.
            super.parse(jsonObject);
            
            phone = JsonUtils.getString(jsonObject, "phone");
            // name is read again after the base parse, so the "name" key of this object decides
            // its final value.
            name = JsonUtils.getString(jsonObject, "name");
            sex = JsonUtils.getString(jsonObject, "sex");
        }
    }

    @Override
    public String getKey() {
        return null;
    }
    
}
