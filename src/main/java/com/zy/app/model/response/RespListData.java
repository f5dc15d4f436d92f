/*
 * Generic paged response holding the server's total count and one page of rows.
 */
package com.zy.app.model.response;

import com.dq.base.utils.ListUtils;

import java.util.List;

public class RespListData<DATA> {

    /**
     * (Integer)	Y	总条数
     */
    public int total;

    /**
     * (List<Object>)	Y	数据列表
     */
    public List<DATA> rows;

    public List<DATA> getRows() {
        return rows;
    }

    /**
     * pageNum counts from 1. With limit 10, page 2 holding 10 rows and total 25, the check is 10 +
     * 10 = 20 < 25, which gives true. Null or empty rows give false.
     */
    public boolean hasMoreData(int limit, int pageNum) {
        if (ListUtils.isEmpty(getRows())) {
            return false;
        }
        int size = getRows().size();
        return (pageNum - 1) * limit + size < total;
    }
}
