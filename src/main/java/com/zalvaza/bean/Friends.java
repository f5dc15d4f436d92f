package com.zalvaza.bean;

/**
 * 好友分组 
 */
public class Friends 
{	 
	/**
	 * Unlike most beans here, this one is not Serializable.
	 */
	public String id = "";
	/** 类型*/
	public String rtp = "";
	/** 被关注ID*/
	public String rid = "";
	/** 说明，只适用于电台*/
	public String fsv = "";
}
