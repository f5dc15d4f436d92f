/*
 * Text translation response holding the language pair and a list of source/translation pairs.
 */
package com.zy.app.model.bdfy;

import java.util.List;

public class RespTextTrans {

    public String from;
    public String to;
    public List<TransResultBean> trans_result;

    public static class TransResultBean {
        public String src;
        public String dst;
    }

    /**
     * Replaces each pair's src with its dst in list order; with pairs a→x and b→y, "ab" becomes
     * "xy". A null list gives "".
     */
    public String resultToString(String src) {
        if (trans_result != null) {
            for (TransResultBean t : trans_result) {
                src = src.replace(t.src, t.dst);
            }
        } else {
            return "";
        }
        return src;
    }
}
