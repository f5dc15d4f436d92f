/*
 * Stores one album record (url, logo, id) by serializing it through ObjectStore to a fixed file
 * name inside the folder the caller passes, and reads it back from that same path.
 */
package com.zalvaza.bean;

import cn.soltetro.utils.ObjectStore;

import java.io.File;
import java.io.Serializable;

public class AlbumMessageData implements Serializable {
	private static final long serialVersionUID = 1L;

	public String url = "";
	public String logo = "";
	public String id = "";
	
	private static final String fileName = "albumMessage.dat";
	
	public void SetMessage(String fileFolder) {
		
		String filePath = fileFolder + File.separator + fileName;
		ObjectStore.save(this, filePath);
	}
	
	public static AlbumMessageData getMessage(String fileFolder) {
		AlbumMessageData curModel = null;
		String filePath = fileFolder + File.separator + fileName;
		
		// Returns null when nothing is loaded; the cast throws ClassCastException if the file
		// holds another type.
		Object obj = ObjectStore.load(filePath);
		if(obj != null){
			curModel = (AlbumMessageData)obj;
		}
		
		return curModel;
	}
}
