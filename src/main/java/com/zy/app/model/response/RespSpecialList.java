/*
 * Pages of ColumnData through RespListData, with no fields of its own.
 */
package com.zy.app.model.response;

public class RespSpecialList extends RespListData<ColumnData> {
}
