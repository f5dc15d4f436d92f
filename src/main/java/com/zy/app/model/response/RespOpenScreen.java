/*
 * Splash-screen content: a single picture, an image, a video, a title and the start time as
 * formatted text.
 */
package com.zy.app.model.response;

public class RespOpenScreen {

    /**
     * 单图片
     */
    public String pic;

    /**
     * 图片
     */
    public String image;

    /**
     * 视频
     */
    public String video;

    /**
     * 标题
     */
    public String title;

    /**
     * 开机屏开启的时间
     */
    public String startFormat;

}
