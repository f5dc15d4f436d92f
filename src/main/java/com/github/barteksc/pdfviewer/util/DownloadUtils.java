/*
 * Queues downloads through the system DownloadManager and builds cache locations for downloaded
 * files. Each cache path is the external cache directory from BitmapCommonUtils plus the lowercase
 * hex MD5 of the URL, so a given URL always maps to the same name. isPdfExist also accepts that
 * name with a .pdf suffix. startDownload returns the enqueue id that getUriForDownloadedFile later
 * takes.
 */
package com.github.barteksc.pdfviewer.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.pelsarix.cinitalia.app.utils.CommonUtils;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import net.tsz.afinal.bitmap.core.BitmapCommonUtils;

public class DownloadUtils {

	/**
	 * Returns -1 when the URL or path is empty, when CommonUtils reports no connection, or when no
	 * request can be built from the URL; otherwise it returns the id from enqueue.
	 */
	public static long startDownload(Context context, String durl,
			String savePath, String type) {

		if (TextUtils.isEmpty(durl) | TextUtils.isEmpty(savePath)) {
			return -1;
		}
		if (!CommonUtils.isConnect(context)) {
			return -1;
		}

		DownloadManager.Request request = null;

		try {
			request = new DownloadManager.Request(Uri.parse(durl));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (request == null) {
			return -1;
		}

		// The download runs without a system notification and writes straight to savePath, given
		// as a file URI.
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);


		request.setDestinationUri(Uri.fromFile(new File(savePath)));
		request.setMimeType(type);

		DownloadManager downloadManager = (DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);

		return downloadManager.enqueue(request);

	}

	public static Uri getUriForDownloadedFile(Context context, long downloadId) {

		DownloadManager downloadManager = (DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);
		return downloadManager.getUriForDownloadedFile(downloadId);


	}

	/**
	 * Hashes the string's bytes in the platform default charset. It returns null only when MD5 is
	 * unavailable.
	 */
	public static String getMD5(String val) {
		try {
			MessageDigest md5;

			md5 = MessageDigest.getInstance("MD5");

			md5.update(val.getBytes());
			String result = getHashString(md5);

			return result;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Writes each digest byte as two hex digits, high nibble then low. Masking with 0xf stops
	 * negative bytes from sign-extending, so byte 0x0A becomes "0a" and a 16-byte MD5 gives 32
	 * characters.
	 */
	private static String getHashString(MessageDigest digest) {
		StringBuilder builder = new StringBuilder();
		for (byte b : digest.digest()) {
			builder.append(Integer.toHexString((b >> 4) & 0xf));
			builder.append(Integer.toHexString(b & 0xf));
		}
		return builder.toString();
	}

	public static Uri getSaveUri(Context context, String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}

		String fileName = BitmapCommonUtils.getExternalCacheDir(context).getAbsolutePath() + File.separator
				+ getMD5(url);

		return Uri.fromFile(new File(fileName));
	}


	/**
	 * Checks the .pdf-suffixed name first, then the bare hash name that getSaveUri and
	 * getSavePdfPath build. An empty URL counts as absent.
	 */
	public static boolean isPdfExist(Context context, String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		String fileName = BitmapCommonUtils.getExternalCacheDir(context).getAbsolutePath()
				+ File.separator + getMD5(url) + ".pdf";
		File file = new File(fileName);
		if (file.exists()) {
			return true;
		}

		String cacheFile = BitmapCommonUtils.getExternalCacheDir(context).getAbsolutePath()
				+ File.separator + getMD5(url);
		file = new File(cacheFile);
		if (file.exists()) {
			return true;
		}

		return false;

	}

	/**
	 * Builds the same bare hash path as getSaveUri, but as a plain string and with no empty-URL
	 * check.
	 */
	public static String getSavePdfPath(Context context, String url) {

		String fileName = BitmapCommonUtils.getExternalCacheDir(context).getAbsolutePath() + File.separator
				+ getMD5(url);
		return fileName;
	}

}
