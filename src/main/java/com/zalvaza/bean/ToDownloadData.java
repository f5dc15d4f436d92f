/*
 * Serializable album entry for a pending download, holding the album name, id, logo, url and size
 * as strings.
 */
package com.zalvaza.bean;

import cn.soltetro.protocol.GeneralBaseData;

import java.io.Serializable;

public class ToDownloadData extends GeneralBaseData implements Serializable{
	private static final long serialVersionUID = 3L;

	/** 专辑名称*/
	public String albumName = "";
	/** 专辑id*/
	public String albumId = "";
	public String albumLogo = "";
	public String albumUrl = "";
	public String size = "";
	@Override
	public String getKey() {
		// Returns null, so this item provides no key.
		return null;
	}
}
