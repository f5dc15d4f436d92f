/*
 * Play heartbeat payload pairing an id with previous and current play records.
 */
package com.zalvaza.bean;

public class PlayHeartBeatBean{
	public String _id;
	public This_play last_play;
	public This_play this_play;
}
