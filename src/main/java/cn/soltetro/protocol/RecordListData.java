/*
 * A playback list of recorded items with the record play type, positioned by playIndex through the
 * base list's getCurPlayData.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.LogUtils;

import com.zalvaza.bean.RecordItemBean;

import java.util.List;

public class RecordListData extends BaseListData {
	private static final long serialVersionUID = 1L;

	public String programName = "";
	
	public RecordListData() {
		super();
	}
	
	/**
	 * Copies the given items in order and starts playback at the given index.
	 */
	public RecordListData(List<RecordItemBean> recordList, int index) {
		super();
		type = PLAY_TYPE_RECORD;
		for (int i = 0; i < recordList.size(); i++) {
			mList.add(recordList.get(i));
		}
		playIndex = index;
	}
	
	/**
	 * Only checks the upper bound. An index at or past the end returns a new empty bean instead of
	 * throwing.
	 */
	public RecordItemBean getCurRecordItemBean() {
		if (playIndex < mList.size()) {
			return (RecordItemBean)getCurPlayData();
		} else {
			return new RecordItemBean();
		}
	}
	
	/**
	 * Two lists are equal when their current play items are equal, whatever else they contain.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj instanceof RecordListData) {
			RecordListData recordListData = (RecordListData)obj;
			result =  getCurPlayData().equals(recordListData.getCurPlayData());
		}
		LogUtils.d(getClass().getName() + ".equals() " + result);
		return result;
	}

	/**
	 * Wraps one item as a single-entry list. The item must be a RecordItemBean for the cast in
	 * getCurRecordItemBean, and its name and url are both set to its fileName.
	 */
	public static RecordListData createListData(GeneralBaseData data) {
		RecordListData recordListData = new RecordListData();
		recordListData.mList.add(data);
		GeneralBaseData curRecordItemBean = recordListData.getCurRecordItemBean();
		curRecordItemBean.name = recordListData.getCurRecordItemBean().fileName;
		curRecordItemBean.url = recordListData.getCurRecordItemBean().fileName;
		return recordListData;
	}

}
