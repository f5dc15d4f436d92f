/*
 * Plain holder for one video entry: its name, image, play URL and a live flag.
 */
package com.zy.app.model;

public class VideoItem {
    public String name;
    public String image;
    public String playUrl;
    // 是否是直播
    public boolean isLive;
}
