/*
 * Describes a column from the server and classifies it by fixed pairs of ids through the is*
 * methods. is1_1Model derives a layout flag that an explicit value can override.
 */
package com.zy.app.model.response;

import java.io.Serializable;
import java.util.Date;

import org.joda.time.DateTime;

/***
 * 栏目
 */
public class RespProgram implements Serializable {
    /***
     * 栏目类型
     */
    public String columnType;
    /***
     * 栏目id
     */
    public String id;
    /***
     * 栏目名称
     */
    public String name;

    public String style;
    /***
     * 更新时间
     */
    public Date updateTime;

    public String mainId;
    public String image;
    /**
     * Stays null unless setIs1_1Model sets it; a non-null value wins over the derived answer.
     */
    private Boolean is1_1Model;

    /**
     * The checks run in order: the override, then column type "2", then ids 39, 40, 22 and 23. For
     * example, columnType "1" with id "22" gives true. When nothing earlier returns, id must be
     * non-null, because switching on a null String throws NullPointerException.
     */
    public boolean is1_1Model() {
        if (is1_1Model != null) {
            return is1_1Model;
        }
        if ("2".equals(columnType)) {
            return true;
        }

        return switch (id) {
            case "39", "40", "22", "23" -> true;
            default -> false;
        };
    }

    public boolean isCooperate() {
        return "3".equals(id) || "8".equals(id);
    }

    public boolean isFood() {
        // Both ids that RespOtherProgramStyle can assign match here, so the default food column
        // counts as food in either language.
        return "2".equals(id) || "7".equals(id);
    }

    public boolean isSpecial() {
        return "18".equals(id) || "35".equals(id);
    }

    public boolean isVideo() {
        return "17".equals(id) || "34".equals(id);
    }

    public boolean isFocus() {
        return "11".equals(id) || "29".equals(id);
    }

    public boolean isVCheck() {
        return "12".equals(id) || "30".equals(id);
    }

    public String updateTime() {
        // Shows the date only, or "--" when no time is set.
        if (updateTime == null)
            return "--";
        return new DateTime(updateTime).toString("yyyy/MM/dd");
    }

    public void setIs1_1Model(Boolean is1_1Model) {
        this.is1_1Model = is1_1Model;
    }
}
