/*
 * Favorites item that extends the generic radio item bean and converts between it and the protocol
 * RadioData, AlbumData, AlbumChaptersListData and article page data. The rtp field tells radio and
 * album favorites apart, and the factory methods set it to "radio" or "album". Each conversion
 * writes a value into both the subclass field and the inherited Channel field (rid and ChannelID,
 * name and ChannelName), so code reading either one gets the value.
 */
package com.zalvaza.bean;

import cn.soltetro.protocol.AlbumChaptersListData;
import cn.soltetro.protocol.AlbumData;
import cn.soltetro.protocol.GetArticleDetailsPageData;
import cn.soltetro.protocol.RadioData;

/***
 * 已收藏集合的item bean
 * 
 *
 */
public class CollectionBean extends RadioItemBean {
	private static final long serialVersionUID = 1L;
	public String _id = "";
	public String id = "";
	public String rid = "";
	public String rne = "";
	public String rul = "";
	/** 收藏的类型，区分电台和专辑*/
	public String rtp = "";
	public String act = "";
	public String name = "";
	public String ename = "";
	public String curact ="";
	
	public String sn ="";
	public String lstact ="";
	public String intro = "";
	/** 要闻类型,对于资讯*/
	public int article_type=0;
	public String newest_chap_name ="";
	public String newest_chap_time ="";
	/** 要闻id，对于资讯*/
	public String newest_chap_id ="";
	/** 要闻内容，对于资讯*/
	public String newest_chap_content ="";

	public RadioData convertCollection2RadioData() {
		RadioData data = null;
		
		// A logo string ending in the text true turns on is_getgame_info. Apart from that, both
		// branches copy the same fields, including intro, and take the id from rid rather than
		// ChannelID.
		if (RadioLogo.endsWith("true")) { 			 

			data = new RadioData();
			data.id = rid;
			data.name = ChannelName;
			data.url = ChannelAddress;
			data.logo = RadioLogo;
			data.is_getgame_info = true;
			data.intro = intro; 
		} else {
			data = new RadioData();
			data.id = rid;
			data.name = ChannelName;
			data.url = ChannelAddress;
			data.logo = RadioLogo;
			data.intro = intro; 
		}
		return data;
	}
	
	public static CollectionBean convertRadio2CollectionBean(RadioData data) {
		CollectionBean itemBean = new CollectionBean();
		itemBean.rtp = "radio";
		itemBean.ChannelID = data.id;
		itemBean.rid = data.id;
		itemBean.ChannelName = data.name;
		itemBean.name = data.name;
		itemBean.url = data.url;
		itemBean.ChannelAddress = data.url;
		itemBean.RadioLogo = data.logo;
		itemBean.intro = data.intro;
		return itemBean;
	}
	
	public static CollectionBean convertAlbum2CollectionBean(AlbumChaptersListData data) {
		CollectionBean itemBean = new CollectionBean();
		// Throws NullPointerException if data.album is null.
		itemBean.ChannelID = data.album.id;
		itemBean.rtp = "album";
		itemBean.rid =  data.album.id;
		itemBean.name = data.album.name;
		itemBean.ChannelName = data.album.name;
		// For albums, ChannelAddress holds the album url and url holds details_url. convert2Album
		// reverses this mapping, so the two must change together.
		itemBean.ChannelAddress = data.album.url;
		itemBean.url = data.album.details_url;
		itemBean.RadioLogo = data.album.logo;
		itemBean.Type = "album";
		itemBean.author = data.album.author;
		itemBean.intro = data.album.intro;
		return itemBean;
	}
	
	public static CollectionBean convertAlbum2CollectionBean(AlbumData data) {
		CollectionBean itemBean = new CollectionBean();
		itemBean.ChannelID = data.id;
		itemBean.rtp = "album";
		itemBean.rid =  data.id;
		itemBean.name = data.name;
		itemBean.ChannelName = data.name;
		itemBean.ChannelAddress = data.url;
		itemBean.url = data.details_url;
		itemBean.RadioLogo = data.logo;
		itemBean.Type = "album";
		itemBean.author = data.author;
		itemBean.intro = data.intro;
		return itemBean;
	}
	
	public static AlbumData convert2Album(CollectionBean itemBean) {
		AlbumData data = new AlbumData();
		data.id = itemBean.rid;
		data.name = itemBean.ChannelName;
		data.url = itemBean.ChannelAddress;
		data.details_url = itemBean.url;
		data.logo = itemBean.RadioLogo;
		data.author = itemBean.author;
		data.intro = itemBean.intro;
		return data;
	}
	
	/**
	 * Builds article page data from the newest-chapter fields kept for news favorites. The id
	 * comes from the inherited ChannelID, and small_pic comes from the inherited logo field, not
	 * from RadioLogo.
	 */
	public GetArticleDetailsPageData convert2ArticleData() {
		GetArticleDetailsPageData data = new GetArticleDetailsPageData();
		data.id = ChannelID;
		data.type = article_type;
		data.name = newest_chap_name;
		data.small_pic=logo;
		data.content = newest_chap_content;
		return data;
	}
}
