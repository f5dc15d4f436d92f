/*
 * Serializable string holder for one stream's protocol, audio format details, container and
 * resolved real url.
 */
package com.zalvaza.bean;

import java.io.Serializable;

public class HeartParam implements Serializable {
	private static final long serialVersionUID = 1L;

	public String protocol = "";
	public String audio_Content = "";
	public String audio_Channels = "";
	public String audio_SampleRate = "";
	public String audio_BitPerSample = "";
	public String container = "";
	public String realUrl = "";
}
