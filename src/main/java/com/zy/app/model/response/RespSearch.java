/*
 * Maps a search response whose JSON array is named "list" onto rows, and returns that list through
 * the getRows override of RespListData.
 */
package com.zy.app.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RespSearch extends RespListData<RespSearch.Data> {
    @SerializedName("list")
    public List<Data> rows;

    @Override
    public List<Data> getRows() {
        return rows;
    }

    /**
     * A single search hit. Every field, the time and sort included, stays the raw string taken
     * from the JSON.
     */
    public static class Data {
        public String articleType;
        public String content;
        public String createTime;
        public String id;
        public String imageBig;
        public String imageSmall;
        public String sort;
        public String title;
        public String titleShow;
    }
}
