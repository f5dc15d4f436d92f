package cn.soltetro.protocol;

import android.os.Handler;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

/**
 * Fetches one page of a section's flow (getRecommendFlow with rtp, rid, pno, pse); the reply has
 * the form of getRecommendTriple, its rows land in mData.dataList.
 */
public class RecommendFlowProtocol extends RecommendTripleProtocol {

	public static final int MSG_WHAT_OK = 283;
	public static final int MSG_WHAT_FAIL = 284;
	public static final int MSG_WHAT_DATA_NOT_CHANGE = 285;

	private static final long serialVersionUID = 1L;

	public RecommendFlowProtocol(String action, UpRecommendTripleData data,
			Handler msgHandler, BaseAppCmpatActivity activity) {
		super(action, data, msgHandler, activity);
	}

	@Override
	public int getMsgWhatOk() {
		return MSG_WHAT_OK;
	}

	@Override
	public int getMsgWhatError() {
		return MSG_WHAT_FAIL;
	}

	@Override
	public int getMsgWhatDataNotChange() {
		return MSG_WHAT_DATA_NOT_CHANGE;
	}

	@Override
	public String getActionName() {
		return "getRecommendFlow";
	}
}
