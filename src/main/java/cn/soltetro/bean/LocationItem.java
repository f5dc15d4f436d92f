/*
 * Keeps one set of location fields as text, shared through a single lazily created instance.
 * Numeric readings passed to the setters are turned into strings, so every getter returns a
 * String, and each field stays an empty string until it is set. printMe writes all nine fields to
 * the log, one line each.
 */
package cn.soltetro.bean;

import cn.soltetro.utils.LogUtils;

import java.io.Serializable;

public class LocationItem implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts null and is created on the first getInstance call, then reused.
	 */
	private static LocationItem gInstance = null;
	
	private String mTime = "";
	private String mLocType = "";
	private String mLatitude = "";
	private String mLongitude = "";
	private String mRadius = "";
	private String mProvince = "";	   //获取省份
	private String mCity = "";          //获取城市
	private String mDistrict = "";      //获取区县
	private String mAddrStr = "";       //获取当前位置详细地址
	
	/**
	 * Every call after the first returns the same object, so values set by one caller are seen by
	 * all others.
	 */
	public static LocationItem getInstance() {
		if (null == gInstance) {
			gInstance = new LocationItem();
		}
		
		return gInstance;
	}
	
	public void setTime(String time) {
		// A null argument is stored as is and replaces the empty default; the same holds for the
		// other String setters.
		mTime = time;
	}
	public void setLocType(int type) {
		// An int such as 61 is stored as "61".
		mLocType = Integer.toString(type);
	}
	public void setLatitude(double latitude) {
		// Double.toString gives "39.9" for 39.9 but switches to exponent form for very small
		// values, e.g. 1.0E-4.
		mLatitude = Double.toString(latitude);
	}
	public void setLongitude(double longitude) {
		mLongitude = Double.toString(longitude);
	}
	public void setRadius(float radius) {
		// Float.toString turns 30.5f into "30.5".
		mRadius = Float.toString(radius);
	}
	public void setProvince(String province) {
		mProvince = province;
	}
	public void setCity(String city) {
		mCity = city;
	}
	public void setDistrict(String district) {
		mDistrict = district;
	}
	public void setAddrStr(String addrStr) {
		mAddrStr = addrStr;
	}
	
	public String getTime() {
		return mTime;
	}
	public String getLocType() {
		return mLocType;
	}
	public String getLatitude() {
		return mLatitude;
	}
	public String getLongitude() {
		return mLongitude;
	}
	public String getRadius() {
		return mRadius;
	}
	public String getProvince() {
		return mProvince;
	}
	public String getCity() {
		return mCity;
	}
	public String getDistrict() {
		return mDistrict;
	}
	public String getAddrStr() {
		return mAddrStr;
	}
	
	/**
	 * Each line is prefixed with the field name, in declaration order.
	 */
	public void printMe() {
		LogUtils.log("LocationItem mTime: " + mTime);
		LogUtils.log("LocationItem mLocType: " + mLocType);
		LogUtils.log("LocationItem mLatitude: " + mLatitude);
		LogUtils.log("LocationItem mLongitude: " + mLongitude);
		LogUtils.log("LocationItem mRadius: " + mRadius);
		LogUtils.log("LocationItem mProvince: " + mProvince);
		LogUtils.log("LocationItem mCity: " + mCity);
		LogUtils.log("LocationItem mDistrict: " + mDistrict);
		LogUtils.log("LocationItem mAddrStr: " + mAddrStr);
	}
	
}
