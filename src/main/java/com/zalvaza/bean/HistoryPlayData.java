package com.zalvaza.bean;

import java.io.Serializable;

public class HistoryPlayData implements Serializable{

	private static final long serialVersionUID = 1L;

	/** 名称*/
	public String name = "";
	public String id = "";
	/** 显示的副标题*/
	public String subText = "";
	/** 播放时长	*/
	public int time = 0;
	/** 是否含有分集*/
	public Boolean isHaveDetail = false;
	/** 本地路径*/
	public String filePath = "";
	/** 类别标记*/
	public String type = "";
	/** 是否下载的标记 */
	public boolean isDownLoad = false;
	
	
	/**
	 * Records are equal when type, name and id all match. Returns false when o is null or not a
	 * HistoryPlayData.
	 */
	@Override
	public boolean equals(Object o) {
		if(!(o instanceof HistoryPlayData)){
			return false;
		}
		HistoryPlayData data = (HistoryPlayData) o;
		if(type.equals(data.type) && name.equals(data.name) && id.equals(data.id)){
			return true;
		} else {
			return false;
		}
	}
}
