/*
 * Fills the share text, link, title and two picture addresses from a JSON object, then starts
 * loading both pictures through the shared ImageLoader so they are cached for later use. parse
 * returns without waiting for either load. A null object leaves every field at its empty default
 * and loads nothing.
 */
package cn.soltetro.bean;

import android.graphics.Bitmap;
import android.view.View;

import cn.soltetro.utils.JsonUtils;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 分享内容数据
 *
 */
public class ShareInfoData implements Serializable {

	/**
	 * Public fields, read directly by callers after parse.
	 */
	public String share_content = "";
	public String share_url = "";
	public String share_pic = "";
	public String share_title = "";
	public String share_pic_big = "";

	public void parse(JSONObject jObject) {
		if (null != jObject) {
			share_content = JsonUtils.getString(jObject, "share_content");
			share_url = JsonUtils.getString(jObject, "share_url");
			share_title = JsonUtils.getString(jObject, "share_title");
			share_pic = JsonUtils.getString(jObject, "share_pic");
			share_pic_big = JsonUtils.getString(jObject, "share_pic_big");

			//缓存图片
			ImageLoader.getInstance().loadImage(share_pic, new ImageLoadingListener() {
				// All four callbacks are empty: the load only fills the cache, and no success or
				// failure is reported back to this object.
				@Override
				public void onLoadingStarted(String imageUri, View view) {
				}

				@Override
				public void onLoadingFailed(String imageUri, View view,
										FailReason failReason) {
				}

				@Override
				public void onLoadingComplete(String imageUri, View view,
										Bitmap loadedImage) {
				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {
				}
			});

			// The large picture is loaded the same way, right after the small one; the two loads
			// finish independently of each other.
			ImageLoader.getInstance().loadImage(share_pic_big, new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
				}

				@Override
				public void onLoadingFailed(String imageUri, View view,
										FailReason failReason) {
				}

				@Override
				public void onLoadingComplete(String imageUri, View view,
										Bitmap loadedImage) {
				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {
				}
			});
		}
	}

}
