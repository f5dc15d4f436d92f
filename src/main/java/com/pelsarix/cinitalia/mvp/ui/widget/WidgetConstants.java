/*
 * Groups the int and String values that widget and page code compare against: two int cover
 * styles, cover aspect ratios, page list styles, header modes, widget attributes, title positions,
 * description row modes, picture styles and an advertise flag. As interface fields they are
 * implicitly public static final, and since each is a literal they are compile-time constants
 * inlined into the code that reads them.
 */
package com.pelsarix.cinitalia.mvp.ui.widget;

/**
 * ================================================
 * 主要用于放置各种 常量
 */

public interface WidgetConstants {
    //封面图上下无文字 没有描述
    int COVER_STYLE_JUST_TITLE = 0;
    //封面图上下有文字 有描述
    int COVER_STYLE_IMAGE_TITLE = 1;

    //封面图显示长宽比
    String COVER_SIZE_16x9 = "16:9";
    /**
     * Ratios are written as width:height strings, so 720:316 is about 2.28 wide for every 1 tall,
     * wider than 16:9 at about 1.78.
     */
    String COVER_SIZE_720x316 = "720:316";
    String COVER_SIZE_1x1 = "1:1";

    //文章列表页样式
    String PAGE_STYLE_JUST_WEB = "just_web";
    String PAGE_STYLE_BROWSER = "browser";
    String PAGE_STYLE_SMALL_IMAGE_LIST = "smallImageList";
    String PAGE_STYLE_LARGE_IMAGE_LIST = "largeImageList";
    String PAGE_STYLE_VIDEO_LIST = "videoList";
    String PAGE_STYLE_LARGE_VIDEO_LIST = "largeVideoList";
    String PAGE_STYLE_ARTICLE_DETAIL = "articleDetail";
    String PAGE_STYLE_SINGLE_DASHBOARD = "singlePage";//单页面仪表盘
    String PAGE_STYLE_MAGAZINE = "magazine";
    String PAGE_STYLE_SUBJECT_PAGE = "subjectPage";

    //头部是否固定不动
    String WIDGET_HEAD_FIXED = "fixed";
    String WIDGET_HEAD_SLIDE = "slide";

    //控件属性
    String WIDGET_ATTRIBUTE_LARGE = "large";//大图　
    String WIDGET_ATTRIBUTE_CAROUSEL = "carousel";//轮播图
    String WIDGET_ATTRIBUTE_THUMBNAIL = "thumbnail";//缩略图
    String WIDGET_ATTRIBUTE_HEADER = "headComponent";//头部大块内容
    String WIDGET_ATTRIBUTE_COMPARTMENT = "compartment";//分隔符
    String WIDGET_ATTRIBUTE_SPECIAL = "special";//专辑
    String WIDGET_ATTRIBUTE_COLUMN = "column";//栏目
    String WIDGET_ATTRIBUTE_ICON = "icon";//图标
    /**
     * This value is kept exactly as written, mixed case included.
     */
    String WIDGET_ATTRIBUTE_ACR_CO = "AcrCo";
    String WIDGET_ATTRIBUTE_ADVERTISING = "advertising";//广告
    String WIDGET_ATTRIBUTE_AUDIO_VISUAL = "audioVisual";//音视频

    //标题位置
    String WIDGET_TITLE_POSITION_DOWN = "down";
    String WIDGET_TITLE_POSITION_UP = "up";
    String WIDGET_TITLE_POSITION_LEFT = "left";
    String WIDGET_TITLE_POSITION_RIGHT = "right";

    //描述样式
    String WIDGET_ROW_NUM_ONE = "one";
    String WIDGET_ROW_NUM_MULTI_ROW = "multi";

    /**
     * Picture style values are separate from the cover size ratios above.
     */
    String WIDGET_PICTURE_STYLE_BIG = "big";
    String WIDGET_PICTURE_STYLE_FIT = "fit";
    String WIDGET_PICTURE_STYLE_SMALL = "small";

    /**
     * An int flag, unlike most values here, which are Strings.
     */
    int WIDGET_ADVERTISE_SHOW_MORE = 1;
}
