/*
 * Holds one reply in a thread. parse first runs the base parse, then replaces type with getType's
 * result, copies the reply's own strings, and fills the nested owner and post objects.
 */
package cn.soltetro.protocol;

import android.view.View;

import cn.soltetro.utils.JsonUtils;

import org.json.JSONObject;

public class ReplayData extends GeneralBaseData implements View.OnClickListener {
	
	private static final long serialVersionUID = 2L;
	
	public PostsOwner postsOwner = new PostsOwner();
	public String content;			
	public String user_id;			
	public String quote_reply_id;		
	public String modify_time;			
	public String create_time;			
	public String flo;			
	/**
	 * name, logo and post_title are not assigned by parse and stay null unless set elsewhere.
	 */
	public String name;				
	public String post_id;				
	public String post_title;			
	public String logo;			
	public PostData postData = new PostData();
	
	@Override
	public void parse(JSONObject jsonObj) {
		if(jsonObj != null) {
			super.parse(jsonObj);
			type = getType(jsonObj);
			content = JsonUtils.getString(jsonObj, "content");
			user_id = JsonUtils.getString(jsonObj, "user_id");
			quote_reply_id = JsonUtils.getString(jsonObj, "quote_reply_id");
			modify_time = JsonUtils.getString(jsonObj, "modify_time");
			create_time = JsonUtils.getString(jsonObj, "create_time");
			flo = JsonUtils.getString(jsonObj, "flo");
			JSONObject jsonObjSub = JsonUtils.getObject(jsonObj, "owner");
			// With no "owner" or "post" object, the preset empty PostsOwner or PostData stays in
			// place.
			if (jsonObjSub != null) {
				postsOwner.parse(jsonObjSub);
			}
			post_id = JsonUtils.getString(jsonObj, "post_id");
			jsonObjSub = JsonUtils.getObject(jsonObj, "post");
			if (jsonObjSub != null) {
				postData.parse(jsonObjSub);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
	
	public void printMe() {
		
	}

	@Override
	public String getKey() {
		return null;
	}
}
