/*
 * Parsed result of a picture translation: an error code and message, plus data with the language
 * pair, the whole source and translated text, a pasted image, and per-line content blocks whose
 * points hold integer x/y coordinates.
 */
package com.zy.app.model.bdfy;

import java.util.List;

public class RespPicTrans {

    public String error_code;
    public String error_msg;
    public DataBean data;

    public static class DataBean {
        public String from;
        public String to;
        public String sumSrc;
        public String sumDst;
        public String pasteImg;
        public List<ContentBean> content;

        public static class ContentBean {
            public int lineCount;
            public String pasteImg;
            public String src;
            public String dst;
            public String rect;
            public List<PointsBean> points;

            public static class PointsBean {

                public int x;
                public int y;
            }
        }
    }
}
