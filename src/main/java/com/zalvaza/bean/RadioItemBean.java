/*
 * Generic list item for radio adapters that holds channel, programme and host details as public
 * fields and converts to and from the protocol RadioData and AlbumData. Only the channel id, name,
 * address and logo cross these conversions; every other field stays at its default.
 */
package com.zalvaza.bean;

import android.view.View;

import cn.soltetro.protocol.AlbumData;
import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.protocol.RadioData;

/**
 * 
 * 电台列表适配器使用的通用Item Bean
 * 
 *
 */
public class RadioItemBean extends GeneralBaseData {
	private static final long serialVersionUID = 1L;
	public String ChannelID = "";  
	public String ChannelName = "";  
	public String ChannelEnName = ""; 
	public String ChannelContent = ""; 
	public String ChannelAreas = ""; 
	// 当前播放地址
	public String ChannelAddress = ""; 
	public String ChannelType = ""; 
	public String ChannelHeat = "";  
	//电台的介绍
	public String ChannelDesc = ""; 
	public String ChannelSampleRate = "";
	public String ChannelBitRate = ""; 
	public String ChannelAreasNew = "";  
	public String ChannelSubName = ""; 
	public String ChannelAvailable = ""; 
	public String FMChannelName = ""; 
	// 图标地址
	public String RadioLogo = ""; 	
	
	public String Type = "";
	public String ProgrammeID = "";  
	public String ProgrammeName = "";
	public String ProgrammeEname = ""; 
	public String ProgrammeStartTime = "";  
	public String ProgrammeEndTime = "";
	// Date
	public String CurrentDate = "";
	public int play_type;
	public String program_intro = "";
	public String dj_photo = "";
	public String dj_intro = "";
	public String dj_name = "";
	public String dj_id = "";
	public String RadioNum = ""; 
	 
	public String show_type = ""; 
	public String pic_url = ""; 
	public String link_url = "";
	public String hint_text = "";
	
	/** 作者*/ 
	public String author="";
	//简介
	public String intro="";
	/** 播放的总时长*/ 
	public String playTime="";
	/** 是否为聊天*/
	public String isChat="";
	/**
	 * Unlike the other string fields, index has no initializer and starts as null.
	 */
	public String  index;
	
	@Override
	public String getKey() {
		// Returns null, so this item supplies no key; RecordItemBean overrides this with a key
		// built from the file name.
		return null;
	}

	/**
	 * Empty handler, so clicks on the item do nothing at this level.
	 */
	@Override
	public void onClick(View v) {
		
	}
	
	/**
	 * Static form of the instance method; throws NullPointerException if source is null.
	 */
	public static RadioData convert2RadioData(RadioItemBean source){
		return source.convert2RadioData();
	}
	
	
	public RadioData convert2RadioData()
	{
		RadioData data = null;
		
		// A logo string ending in the text true sets is_getgame_info to true; any other logo
		// leaves that flag unset.
		if (RadioLogo.endsWith("true")) { 			 

			data = new RadioData();
			data.id = ChannelID;
			data.name = ChannelName;
			data.url = ChannelAddress;
			data.logo = RadioLogo;
			data.is_getgame_info = true;
		} else {
			data = new RadioData();
			data.id = ChannelID;
			data.name = ChannelName;
			data.url = ChannelAddress;
			data.logo = RadioLogo;
		}
		return data;
	}
	/**
	 * 转换为专辑数据
	 */
	public AlbumData convert2AlbumData()
	{
		AlbumData data = null;
		data = new AlbumData();
		data.id = ChannelID;
		data.name = ChannelName;
		data.url = ChannelAddress;
		data.logo = RadioLogo;
		return data;
	}
	/**
	 * Copies only id, name, url and logo. It reverses convert2RadioData except for
	 * is_getgame_info, which is dropped.
	 */
	public static RadioItemBean convert2RadioItemBean(RadioData source)
	{
		RadioItemBean data = null;
		data = new RadioItemBean();
		data.ChannelID = source.id;
		data.ChannelName = source.name;
		data.ChannelAddress = source.url;
		data.RadioLogo = source.logo;
		return data;
	}
}
