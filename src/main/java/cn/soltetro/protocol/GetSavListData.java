/*
 * Holds one entry of the getSavList reply as plain string fields, each read from the JSON key of
 * the same name. It is Serializable on its own rather than derived from GeneralBaseData, and every
 * field starts as an empty string.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class GetSavListData implements Serializable
{
	public static final long serialVersionUID = 1L;
	public String logo = "";
	public String sort_marker = "";
	public String CNameEn = "";
	public String Hot = "";
	public String RID = "";
	public String CodeRate = "";
	public String SampleRate = "";
	public String AreaOfTree = "";
	public String CAddr = "";
	public String CID = "";
	public String CName = "";
	public String ChannlStatus = "";
	public String AreaType = "";
	public String FM = "";
	public String RadioType = "";
	public String TYPE = "";
	public void parse( JSONObject obj_ )
	{
		// A null object leaves every field at its empty default.
		if (null == obj_)
			return;
		// Each field is assigned whatever JsonUtils.getString returns for its key, and that result
		// replaces the empty default.
		logo = JsonUtils.getString(obj_, "logo");
		sort_marker = JsonUtils.getString(obj_, "sort_marker");
		CNameEn = JsonUtils.getString(obj_, "CNameEn");
		Hot = JsonUtils.getString(obj_, "Hot");
		RID = JsonUtils.getString(obj_, "RID");
		CodeRate = JsonUtils.getString(obj_, "CodeRate");
		SampleRate = JsonUtils.getString(obj_, "SampleRate");
		AreaOfTree = JsonUtils.getString(obj_, "AreaOfTree");
		CAddr = JsonUtils.getString(obj_, "CAddr");
		CID = JsonUtils.getString(obj_, "CID");
		CName = JsonUtils.getString(obj_, "CName");
		ChannlStatus = JsonUtils.getString(obj_, "ChannlStatus");
		AreaType = JsonUtils.getString(obj_, "AreaType");
		FM = JsonUtils.getString(obj_, "FM");
		RadioType = JsonUtils.getString(obj_, "RadioType");
		TYPE = JsonUtils.getString(obj_, "TYPE");
	}
}
