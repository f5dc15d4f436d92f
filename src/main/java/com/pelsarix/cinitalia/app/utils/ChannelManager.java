/*
 * Decides whether the installed channel differs from the one saved in channel.txt in the app's
 * file folder. On a difference it deletes old ad pictures and saves the current channel.
 * getInstance keeps one manager on the application object, built on the first call with the given
 * context.
 */
package com.pelsarix.cinitalia.app.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.pelsarix.cinitalia.NewChinaItalyApplication;

public class ChannelManager
{
	private ChannelData mData;

	private String mPath;

	/**
	 * 在modle中直接创建 ，外层不要调用此构造函数，请调用getInstance
	 * 
	 * @param ctx
	 */
	public ChannelManager(Context ctx)
	{
		mData = new ChannelData();
		mPath = NewChinaItalyApplication.getApplication().getFileFolder() + "channel.txt";
		try
		{
			// 读取本地保存的渠道信息，跟用户当前安装的应用的渠道信息比较，如果不同，则清除旧广告图片并重新保存
			ChannelData data = (ChannelData) CommonUtils.loadObjectData(mPath);
			if (null != ctx)
			{
				ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
				String umengChannel = (String) appInfo.metaData.get("UMENG_CHANNEL");
				setUmengChannal(umengChannel);
			}
			// If loading yields null, equals returns false, so a first run also deletes ad
			// pictures and saves.
			if (mData.equals(data))
			{
				return;
			}

			CommonUtils.deleteOldAdPic();

			if (null != ctx)
			{
				saveData();
			}
		} catch (Exception e)
		{
			// Any failure is printed and swallowed, so construction still finishes with mData
			// built.
			e.printStackTrace();
		}
	}

	/**
	 * 获得渠道号信息
	 * 
	 * @return
	 */
	public ChannelData getData()
	{
		return mData;
	}

	/**
	 * 从channel渠道号里解析出渠道号，当前渠道号格式应该为：umeng_packet
	 * 
	 * @param umengChannel
	 */
	private void setUmengChannal(String umengChannel)
	{
		if (TextUtils.isEmpty(umengChannel))
		{
			return;
		}

		// "a_b_c" sets a and b; a value with no underscore leaves both ids unchanged.
		String[] umengs = umengChannel.split("_");
		if (umengs.length >= 2)
		{
			// 当前应用的渠道号信息应该是 umeng_packet
			mData.setChannelId(umengs[0]);
			mData.setChannelSubId(umengs[1]);
		}
	}

	/**
	 * 保存信息
	 */
	public void saveData()
	{
		CommonUtils.saveObjectData(mData, mPath);
	}

	public boolean isXiaomi()
	{
		// With the defaults this gives 6010_5001, so the check returns false.
		String channel = mData.getChannelId() + "_" + mData.getChannelSubId();
		if (channel.equals("6010_5111"))
		{
			return true;
		} else
		{
			return false;
		}

	}

	public static ChannelManager getInstance(Context ctx)
	{
		if (NewChinaItalyApplication.getApplication().getChannelManager() == null)
		{
			NewChinaItalyApplication.getApplication().setChannelManager(new ChannelManager(ctx));
		}
		return NewChinaItalyApplication.getApplication().getChannelManager();
	}

}
