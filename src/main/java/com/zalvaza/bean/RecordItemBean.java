/*
 * Item for a recorded audio file in the application's audio folder, identified by its file name.
 * Equality and the key both use fileName alone, getPath builds the full path from it, and
 * delMySelf removes the file together with its companion .info file. The file size is read from
 * disk the first time it is asked for and kept in fileSize.
 */
package com.zalvaza.bean;

import android.text.TextUtils;
import android.view.View;

import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.utils.FileUtils;
import cn.soltetro.utils.LocalFileItem;

import com.pelsarix.cinitalia.lib.SolteTroApplication;

import java.io.File;

/**
 * 
 * 录音相关的收藏及历史的Item Bean
 *
 *
 */
public class RecordItemBean extends GeneralBaseData implements LocalFileItem{
	
	private static final long serialVersionUID = 1L;
	public String fileName = "";                    // 录音文件名称
	public int size = 0;                            // 录音文件大小
	public double fileSize = 0;                        // 录音文件大小
	public String playbackPath = "";                // 回放地址
	public String logo = "";                        // 图标信息
	/**
	 * Delete mark set and read through the LocalFileItem methods; setting it does not delete
	 * anything.
	 */
	private boolean mIsDel;
	public double getFileSize() {
		// Reads the disk only while fileSize is zero or negative and fileName is set, so a
		// positive size stays cached. An empty file name returns the stored value.
		if (fileSize <= 0 && !TextUtils.isEmpty(fileName)){
			fileSize = FileUtils.getFileSize(getPath(), 2, "");
		}
		return fileSize;
	}
	
	/**
	 * 
	 * 判断是否为同一录音文件
	 * 
	 */
	@Override
	public boolean equals(Object o){
		boolean result = false;
		if (o instanceof RecordItemBean) {
			RecordItemBean item = (RecordItemBean) o;
			if (fileName.equals(item.fileName)) {
				result = true;
			}
		}
		return result;
	}
	@Override
	public String getKey() {
		// The key is "record_" plus the file name, e.g. a.amr gives record_a.amr.
		return "record_" + fileName;
	}
	@Override
	public void onClick(View v) {
		
	}
	
	public int errorFormat;
	public int mp3CurTime;
	
	
	public int raCurTime;
	public int mp3Mtaint;

	public int standardWmaTime;
	public int aacCurTime;
	public int aacSample_Index;
	public int nChannels_decoder;
	
	public int AudioMode;
	public int durationSec;
	public String showName;// 显示名称
	public String channelID;
	public String showEnName;
	public String startTime;
	public int haveTimeStamp;
	public String timestamp;
	public String durationSeconds;
	
	
	public String nSamplesPerSec;
	public String wFormatTag;
	public String wBitsPerSample;
	public String nChannels;
	public String nAvgBytesPerSec;
	public String nBlockAlign;
	public String cbSize;
	public String encoudOptPara;
	public String chineseName;
	@Override
	public String getPath() {
		return SolteTroApplication.gFileFolderAudio + "/" + fileName;
	}
	@Override
	public String getName() {
		if (TextUtils.isEmpty(fileName)){
			return "";
		}
		// Keeps the text after the last separator, e.g. dir/a.amr gives a.amr; a name with no
		// separator comes back whole.
		String[] tmp = fileName.split(File.separator);
		return tmp[tmp.length - 1];
	}
	@Override
	public void setIsDelete(boolean isDel) {
		mIsDel = isDel;
	}
	@Override
	public boolean getIsDelete() {
		
		return mIsDel;
	}
	@Override
	public void delMySelf() {
		File file = new File(getPath());
		// The .info file is looked for only when the main file exists.
		if (file.exists()){
			file.delete();
			File infoFile = new File(getPath() + ".info");
			if (infoFile.exists()) {
				infoFile.delete();
			}
		}
	}
}
