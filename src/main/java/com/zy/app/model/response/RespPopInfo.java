/*
 * Holds the pop-up items from a response, each with article fields, a formatted release time and a
 * storage key built from its type and id.
 */
package com.zy.app.model.response;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class RespPopInfo {
    public List<PopItem> pop;

    public static class PopItem {
        public String articleAbstract;

        public String articleId;

        public Date articleReleaseTime;

        /***
         * 来源
         */
        public String articleSource;
        public String articleTitle;

        public String content;
        /***
         * 弹框ID
         */
        public String id;
        /***
         * 弹框类型
         */
        public String popType;

        public String title;

        public String articleReleaseTime() {
            // A missing time gives "--"; any other time is formatted to the minute in Joda's
            // default time zone.
            if (articleReleaseTime == null)
                return "--";
            return new DateTime(articleReleaseTime).toString("yyyy-MM-dd HH:mm");
        }
        public String getSaveKey() {
            // Type "1" and id "42" give "pop_show_1_42". A null part is written as "null", so the
            // key is only as distinct as the type and id pair.
            return "pop_show_" + popType + "_" + id;
        }
    }
}
