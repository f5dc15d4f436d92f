/*
 * Holds the success and error strings of a login reply; the defaults only last until parse
 * replaces both with the values read from the object.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;

import org.json.JSONObject;

public class LoginData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
    
    public String success = "loginSuccess";
    public String error = "loginError";

    @Override
    public void parse(JSONObject jsonObject) {
    	// Unlike sibling classes there is no null check, so the base parse and both reads receive
    	// the object as given.
    	super.parse(jsonObject);
    	success = JsonUtils.getString(jsonObject, "success");
    	error = JsonUtils.getString(jsonObject, "error");
    }

    @Override
    public String getKey() {
        return "";
    }

}
