/*
 * Home focus and recommend response grouping banner lists, carousel and module lists of
 * ColumnData, and one roll banner. Banner and OneBanner can each turn a special-topic link into a
 * RespProgram. Each copies style and column type from the first special program in
 * AppGlobals.programList when there is one, and otherwise uses defaults. Banner also serves as an
 * image source through getImageSrc.
 */
package com.zy.app.model.response;

import com.dq.base.model.BannerImage;
import com.dq.base.utils.ListUtils;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import app.main.AppGlobals;

public class RespNewsFocusRecommend {

    public List<Banner> banner1Lists;

    public List<Banner> banner2Lists;

    public List<ColumnData> carouselList;

    public List<ColumnData> carousel1List;

    public List<ColumnData> carousel2List;

    public List<ColumnData> module1List;

    public List<ColumnData> module2List;

    public List<ColumnData> module3List;

    /**
     * 滚动Item
     */
    public List<Banner> bannerLists;

    public OneBanner roll;

    /**
     * Banner entry that can open an article, a link or a special topic, and that offers thumbImg
     * as its display image.
     */
    public static class Banner implements BannerImage {

        /**
         * (string) Y 新闻ID
         */
        public String articleId;

        /**
         * (string) Y 链接
         */
        public String link;

        /**
         * (time) Y 链接跳转到新闻所需要的字段 - 发稿时间
         */
        public Date releaseDate;

        /**
         * (string) N 链接跳转到新闻所需要的字段 - 标题
         */
        public String title;

        /**
         * Y 链接类型
         */
        public String jumpType;

        /**
         * (string) Y
         */
        public String articleType;

        /**
         * (string) Y 中图头上的标签
         */
        public String mediaType;

        /**
         * (string) Y 广告图
         */
        public String thumbImg;

        /**
         * (string) Y 专题ID
         */
        public String specialId;


        /**
         * Scans AppGlobals.programList and stops at the first program whose isSpecial is true. It
         * returns a new program with id specialId, name title and image thumbImg, always marked
         * 1:1. When no special program is found, style falls back to "2" and column type to "1".
         */
        public RespProgram toSpecialProgram() {
            RespProgram mainProgram = null;
            if (ListUtils.isNotEmpty(AppGlobals.programList)) {
                for (RespProgram respProgram : AppGlobals.programList) {
                    if (respProgram.isSpecial()) {
                        mainProgram = respProgram;
                        break;
                    }
                }
            }

            RespProgram program = new RespProgram();
            program.id = specialId;
            program.name = title;
            program.style = mainProgram != null ? mainProgram.style : "2";
            // 专题1_1展示，大图
            program.columnType = mainProgram != null ? mainProgram.columnType : "1";
            program.image = thumbImg;
            program.setIs1_1Model(true);
            return program;
        }

        @Override
        public String getImageSrc() {
            return thumbImg;
        }
        /**
         * Formats the date as yyyy/MM/dd, or returns "--" when it is absent.
         */
        public String releaseDate() {
            if (releaseDate != null) {
                DateTime dateTime = new DateTime(releaseDate);
                return dateTime.toString("yyyy/MM/dd");
            }
            return "--";
        }
    }

    /**
     * Single banner that can point to an article or to a special topic, with bannerType giving the
     * jump type.
     */
    public static class OneBanner {

        /**
         * (string) Y 链接
         */
        public String url;


        /**
         * (string) Y 标题
         */
        public String title;

        /**
         * (string) Y 新闻ID
         */
        public String articleId;

        /**
         * (string) Y 新闻标题
         */
        public String articleTitle;

        /**
         * (string) Y 新闻图片
         */
        public String image;

        /**
         * (string) Y 专题ID
         */
        public String specialId;

        /**
         * (string) Y 专题图片
         */
        public String specialImage;

        /**
         * (string) Y 专题标题
         */
        public String specialTitle;

        /**
         * (string) Y 跳转类型
         */
        public String bannerType;


        /**
         * Uses the same lookup and defaults as Banner.toSpecialProgram, but the name and image
         * come from specialTitle and specialImage.
         */
        public RespProgram toSpecialProgram() {
            RespProgram mainProgram = null;
            if (ListUtils.isNotEmpty(AppGlobals.programList)) {
                for (RespProgram respProgram : AppGlobals.programList) {
                    if (respProgram.isSpecial()) {
                        mainProgram = respProgram;
                        break;
                    }
                }
            }

            RespProgram program = new RespProgram();
            program.id = specialId;
            program.name = specialTitle;
            program.style = mainProgram != null ? mainProgram.style : "2";
            // 专题1_1展示，大图
            program.columnType = mainProgram != null ? mainProgram.columnType : "1";
            program.image = specialImage;
            program.setIs1_1Model(true);
            return program;
        }
    }
}
