/*
 * Paged news response whose rows are ColumnData; all behaviour comes from RespListData.
 */
package com.zy.app.model.response;

public class RespNews extends RespListData<ColumnData>{
}
