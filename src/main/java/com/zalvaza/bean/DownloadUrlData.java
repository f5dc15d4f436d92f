/*
 * Serializable pairing of a download url, its total size and the local save path.
 */
package com.zalvaza.bean;

import java.io.Serializable;

public class DownloadUrlData implements Serializable {
	private static final long serialVersionUID = 1L;
	public int totalSize;
	public String url = "";
	public String saveFilePath = "";
}
