/*
 * Holds the publish group and channel identifiers. When the application object exists, they are
 * filled from the app's manifest metadata; otherwise the built-in defaults stay. ChannelManager
 * compares instances to notice a channel change.
 */
package com.pelsarix.cinitalia.app.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.pelsarix.cinitalia.NewChinaItalyApplication;

import java.io.Serializable;

public class ChannelData implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String sysId = "8093";// 暂时没有用
	private String pubId = "7001";// 发布的组 - 随着应该一直
	private String channelId = "6010";// 一级渠道号 value_value
	private String channelSubId = "5001"; // 二级渠道号 for_umeng, value_*

	public ChannelData()
	{
		Context ctx = NewChinaItalyApplication.getApplication();
		if (null != ctx)
		{
			try
			{
				// The channel metadata string is split on the underscore: "abc_def" gives channel
				// id abc and sub id def. A lookup failure leaves every default in place.
				ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
				Bundle metaData = appInfo.metaData;
				String channel = metaData.get("UMENG_CHANNEL") + "";
				/**
				 * 这里原先返回值是多个的（如yingtu_huawei）， 我们这里暂时只要后者
				 */
				this.setChannelId(channel.split("_")[0]);
				this.setChannelSubId(channel.split("_")[1]);
				// Concatenating with "" turns a missing PubId entry into the text "null".
				this.setPubId(metaData.get("PubId") + "");
			} catch (PackageManager.NameNotFoundException e)
			{
				e.printStackTrace();
			}
		}
	}

	public String getSysId()
	{
		return sysId;
	}

	public void setSysId(String sysId)
	{
		this.sysId = sysId;
	}

	public String getPubId()
	{
		return pubId;
	}

	public void setPubId(String pubId)
	{
		this.pubId = pubId;
	}

	public String getChannelId()
	{
		return channelId;
	}

	public void setChannelId(String channelId)
	{
		this.channelId = channelId;
	}

	public String getChannelSubId()
	{
		return channelSubId;
	}

	public void setChannelSubId(String channelSubId)
	{
		this.channelSubId = channelSubId;
	}
	
	public boolean equals(ChannelData data)
	{
		// Compares sysId, pubId, channelId and channelSubId in that order and stops at the first
		// mismatch; a null argument is never equal.
		if (data == null)
		{
			return false;
		}
		
		if (!this.sysId.equals(data.getSysId()))
		{
			return false;
		}
		
		if (!this.pubId.equals(data.getPubId()))
		{
			return false;
		}
		
		if (!this.channelId.equals(data.getChannelId()))
		{
			return false;
		}

		if (!this.channelSubId.equals(data.getChannelSubId()))
		{
			return false;
		}

		return true;
	}
}
