/*
 * One play record holding the session, record id, type, time and url as strings.
 */
package com.zalvaza.bean;

public class This_play{
	
	public String session_id;
	
	public String record_id;
	public String record_type;
	public String datetime;
	public String play_url;
	
	
}
