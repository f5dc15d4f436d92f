/*
 * Reads only a channel's logo from a JSON object; a null object leaves logo empty, and getKey
 * always returns null.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;

import org.json.JSONObject;

public class GetAlbumListByChannelIDData extends GeneralBaseData {
    public static final long serialVersionUID = 1L;

    public String logo = "";  //logo	Channel logo

    @Override
    public void parse(JSONObject jsonObject) {
        if(jsonObject != null){
            logo = JsonUtils.getString(jsonObject, "logo");
        }
    }

	@Override
	public String getKey() {
		return null;
	}
}
