/*
 * Paged list response whose rows are ColumnData items, with no additions to RespListData.
 */
package com.zy.app.model.response;

public class RespFoodList extends RespListData<ColumnData> {
}
