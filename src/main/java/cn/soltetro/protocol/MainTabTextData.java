/*
 * One tab entry with its type id and type name, read from a JSON object by parseJson; null input
 * keeps the empty defaults.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class MainTabTextData implements Serializable{
    private static final long serialVersionUID = 1L;
    public String type_id = "";
    public String type_name = "";
    public void parseJson(JSONObject jsonObject) {
        if(jsonObject != null){
            type_id = JsonUtils.getString(jsonObject, "type_id");
            type_name = JsonUtils.getString(jsonObject, "type_name");
        }
    }
}
