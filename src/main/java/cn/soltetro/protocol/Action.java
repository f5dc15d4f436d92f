/*
 * Turns one action object from server JSON into three parts: an event kind ("click", "long_click",
 * "load" or "nothing"), a "do" keyword, and a typed GeneralBaseData payload that later view events
 * are sent to. parse reads "event" and "do", maps the keyword to an integer code with getActionDo,
 * then builds the payload from the JSON object stored under the key named by that keyword and
 * stamps it with a type number. onClick, onLoad and onLongClick forward to the payload only when
 * the stored event matches. The static helpers apply click or load to a whole list. parse has to
 * run before any dispatch, because iData stays null until then.
 */
package cn.soltetro.protocol;

import android.text.TextUtils;
import android.view.View;

import cn.soltetro.bean.ALiPayBean;
import cn.soltetro.bean.WeChatPayBean;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class Action implements Serializable {
	private static final String DO_SUBJECT_LIST = "subject_list";

	private static final String DO_RADIO_ALBUM = "radio_album";

	private static final long serialVersionUID = 2l;
	public static final String EVENT_NOTHING = "nothing";
	public static final String EVENT_CLICK = "click";
	public static final String EVENT_LONG_CLICK = "long_click";
	public static final String EVENT_LOAD = "load";
	public static final String DO_GENERAL_LIST = "general_list";
	public static final String DO_RADIO_DETAILS = "radio_details";
	public static final String DO_PROGRAM_DETAILS = "program_details";
	public static final String DO_DJ_DETAILS = "dj_details";
	public static final String DO_AOD_DETAILS = "aod_details";
	public static final String DO_ALBUM_DETAILS = "album_details";
	public static final String DO_CHAPTER_DETAILS = "chapter_details";
	public static final String DO_CHAPTER_PLAY = "chapter_play";
	public static final String DO_RADIO_PLAY = "radio_play";
	public static final String DO_AOD_PLAY = "aod_play";
	public static final String DO_ALBUM_PLAY = "album_play";
	public static final String DO_OUT_LINK = "out_link";
	public static final String DO_IN_LINK = "in_link";
	public static final String DO_HIDE_LINK = "hide_link";
	public static final String DO_AUTO_APK_DOWNLOAD = "auto_apk_download";
	public static final String DO_MANUAL_APK_DOWNLOAD = "manual_apk_download";
	public static final String DO_RECOMMEND = "recommend";
	public static final String DO_ALBUM_LIST = "album_list";
	public static final String DO_RADIO_AREAS = "radio_areas";
	public static final String DO_RADIO_TYPES = "radio_types";
	public static final String DO_SPECIAL_LIST = "special_list";
	public static final String DO_DJ_LIST = "dj_list";
	public static final String DO_RANKING = "ranking";
	public static final String DO_LOGIN = "login";
	public static final String DO_CATEGORY_LIST = "category_list";
	public static final String DO_RECORD = "record";
	public static final String DO_SEL = "sel_pic";
	public static final String DO_CLOSE_IN_LINK = "close_and_in_link";
	public static final String DO_COMMUNITY_INFO = "community_info";
	public static final String DO_SHARED = "share";
	public static final String DO_SHARED_Conf = "shareconf";
	public static final String DO_ENTER_CHATROOM = "enter_chatroom";
	public static final String DO_POST_INFO = "post_info";
	public static final String DO_SET_WEBVIEW_HEIGHT = "set_webview_height";
	public static final String DO_ALIPAY = "alipay";
	public static final String DO_WXPAY = "wxpay";
	private static final String DO_NEWS = "news";

	private static final String DO_ARTICLE_LIST = "article_list";
	private static final String DO_ARTICLE_DETAIL = "article_details";

	/**
	 * Overwritten by parse. When it equals "nothing", parse stops there and leaves _do, doString
	 * and iData as they were.
	 */
	public String event = "";
	/**
	 * Code from getActionDo, 0 (I_DO_UNKNOW) when the keyword is unknown or parse never reached
	 * it; it is only used for the switch in parse and for logging.
	 */
	public int _do = 0;
	/**
	 * Raw "do" keyword, stored even when getActionDo does not recognise it.
	 */
	public String doString = "";

	/**
	 * These codes choose the branch in parse and differ from the type numbers written onto iData
	 * there. For example, I_DO_RECOMMEND (17) produces type 20 and I_DO_RANKING (23) produces type
	 * 34.
	 */
	public static final int I_DO_UNKNOW = 0;
	public static final int I_DO_GENERAL_LIST = 1;
	public static final int I_DO_RADIO_DETAILS = 2;
	public static final int I_DO_PROGRAM_DETAILS = 3;
	public static final int I_DO_DJ_DETAILS = 4;
	public static final int I_DO_AOD_DETAILS = 5;
	public static final int I_DO_ALBUM_DETAILS = 6;
	public static final int I_DO_CHAPTER_DETAILS = 7;
	public static final int I_DO_CHAPTER_PLAY = 8;
	public static final int I_DO_RADIO_PLAY = 9;
	public static final int I_DO_AOD_PLAY = 10;
	public static final int I_DO_ALBUM_PLAY = 11;
	public static final int I_DO_OUT_LINK = 12;
	public static final int I_DO_IN_LINK = 13;
	public static final int I_DO_HIDE_LINK = 14;
	public static final int I_DO_AUTO_APK_DOWNLOAD = 15;
	public static final int I_DO_MANUAL_APK_DOWNLOAD = 16;
	public static final int I_DO_RECOMMEND = 17;
	public static final int I_DO_ALBUM_LIST = 18;
	public static final int I_DO_RADIO_AREAS = 19;
	public static final int I_DO_RADIO_TYPES = 20;
	public static final int I_DO_SPECIAL_LIST = 21;
	public static final int I_DO_DJ_LIST = 22;
	public static final int I_DO_RANKING = 23;
	public static final int I_DO_LOGIN = 24;
	public static final int I_DO_CATEGORY_LIST = 25;
	public static final int I_DO_RECORD = 26;
	public static final int I_DO_SHARED = 27;
	public static final int I_DO_SEL = 28;
	public static final int I_DO_CLOSE_IN_LINK = 29;
	public static final int I_DO_COMMUNITY_INFO = 30;
	public static final int I_DO_POST_INFO = 31;
	public static final int I_DO_ENTER_CHATROOM = 32;
	public static final int I_DO_SET_WEBVIEW_HEIGHT = 33;
	public static final int I_DO_POST_ALI_PAY = 34;
	public static final int I_DO_POST_WECHATI_PAY = 35;
	public static final int I_DO_NEWS = 36;
	public static final int I_DO_RADIO_ALBUM = 37;
	public static final int I_DO_SUBJECT_LIST = 38;
	public static final int I_DO_ARTICLE_LIST = 39;
	public static final int I_DO_ARTICLE_DETAIL = 40;

	/**
	 * Payload built by parse. It is null before parsing, and parse sets it to null for any keyword
	 * that reaches the default branch.
	 */
	public GeneralBaseData iData = null;

	/**
	 * Returns true only when the payload's onClick actually ran. A null payload shows a toast and
	 * returns false. A "load" event is forwarded on click only when the payload's type is 15, the
	 * number parse gives auto apk downloads. A "long_click" event never fires here.
	 */
	public boolean onClick(View view) {
		boolean action = false;
		LogUtils.log("Action.onClick do: " + _do);
		if (iData == null) {
			CommUtils.showToast(view.getContext(), "Action数据为空：");
		} else {
			if (event.equals(EVENT_CLICK)) {
				iData.onClick(view);
				action = true;
			} else if (event.equals(EVENT_LOAD)) {
				// a load event only triggers the automatic apk download
				if (iData.type == I_DO_AUTO_APK_DOWNLOAD) {
					iData.onClick(view);
					action = true;
				}
			}
		}
		return action;
	}

	/**
	 * Forwards only when the event is "load"; unlike onClick there is no type check and nothing
	 * happens when the payload is null.
	 */
	public void onLoad(View view) {
		LogUtils.log("Action.onLoad do: " + _do);
		if (event.equals(EVENT_LOAD) && iData != null) {
			iData.onLoad(view);
		}
	}

	/**
	 * A long click reuses the payload's onClick, so a payload cannot tell a long click from a
	 * normal one.
	 */
	public void onLongClick(View view) {
		LogUtils.log("Action.onLongClick do: " + _do);
		if (event.equals(EVENT_LONG_CLICK) && iData != null) {
			iData.onClick(view);
		}
	}

	/**
	 * The payload is read from the key named by the "do" value itself. For
	 * {"event":"click","do":"radio_details","radio_details":{...}}, the object under
	 * "radio_details" is parsed into a RadioData with type 2. A null argument, a "nothing" event
	 * or an empty keyword leave _do and iData unchanged from any earlier parse.
	 */
	public void parse(JSONObject jobj) {
		if (jobj != null) {
			event = JsonUtils.getString(jobj, "event");
			if (!event.equals(EVENT_NOTHING)) {
				String s = JsonUtils.getString(jobj, "do");
				LogUtils.logDebug("action parse s " + s);
				doString = s; // 记下当前do参数
				
				LogUtils.log("Action do: " + s);
				if (!TextUtils.isEmpty(s)) {
					// Looked up before the switch, so every branch parses the same nested object.
					JSONObject gjobj = JsonUtils.getJSONObject(jobj, s);
					_do = getActionDo(s);
					LogUtils.logDebug("action parse _do " + _do);
					switch (_do) {
					// Three keywords share one payload class and type 1.
					case I_DO_GENERAL_LIST:
					case I_DO_RADIO_AREAS:
					case I_DO_RADIO_TYPES:
						iData = new CategoryData();
						iData.parse(gjobj);
						iData.type = 1;
						break;
					// The detail branches copy the parsed url into details_url after parsing. The
					// play branches below leave details_url as the payload sets it.
					case I_DO_RADIO_DETAILS:
						iData = new RadioData();
						iData.parse(gjobj);
						iData.type = 2;
						iData.details_url = iData.url;
						break;
					case I_DO_PROGRAM_DETAILS:
						iData = new ProgramData();
						iData.parse(gjobj);
						iData.type = 3;
						iData.details_url = iData.url;
						break;
					case I_DO_DJ_DETAILS:
						iData = new DjData();
						iData.parse(gjobj);
						iData.type = 4;
						iData.details_url = iData.url;
						break;
					case I_DO_AOD_DETAILS:
						iData = new AodData();
						iData.parse(gjobj);
						iData.type = 5;
						iData.details_url = iData.url;
						break;
					case I_DO_ALBUM_DETAILS:
						iData = new AlbumData();
						iData.parse(gjobj);
						iData.type = 6;
						iData.details_url = iData.url;
						break;
					case I_DO_CHAPTER_DETAILS:
						iData = new ChaptersData();
						iData.parse(gjobj);
						iData.type = 7;
						iData.details_url = iData.url;
						break;
					case I_DO_CHAPTER_PLAY:
						iData = new ChaptersData();
						iData.parse(gjobj);
						iData.type = 8;
						break;
					case I_DO_RADIO_PLAY:
						iData = new RadioData();
						iData.parse(gjobj);
						iData.type = 9;
						break;
					case I_DO_AOD_PLAY:
						iData = new AodData();
						iData.parse(gjobj);
						iData.type = 10;
						break;
					case I_DO_ALBUM_PLAY:
						iData = new AlbumDetailsPageData();
						iData.parse(gjobj);
						iData.type = 11;
						break;
					case I_DO_OUT_LINK:
						iData = new OutLinkData();
						iData.parse(gjobj);
						iData.type = 12;
						break;
					case I_DO_IN_LINK:
						iData = new InLinkData();
						iData.parse(gjobj);
						iData.type = 13;
						break;
					case I_DO_HIDE_LINK:
						iData = new HideLinkData();
						iData.parse(gjobj);
						iData.type = 14;
						break;
					case I_DO_AUTO_APK_DOWNLOAD:
						iData = new AutoDownApkData();
						iData.parse(gjobj);
						iData.type = 15;
						break;
					case I_DO_MANUAL_APK_DOWNLOAD:
						iData = new ManualDownApkData();
						iData.parse(gjobj);
						iData.type = 16;
						break;
					// recommend and special_list use the same class but are told apart by type, 20
					// versus 33.
					case I_DO_RECOMMEND:
						iData = new CategoryRecommend();
						iData.parse(gjobj);
						iData.type = 20;
						break;
					case I_DO_SPECIAL_LIST:
						iData = new CategoryRecommend();
						iData.parse(gjobj);
						iData.type = 33;
						break;
					case I_DO_ALBUM_LIST:
						iData = new AlbumListData();
						iData.parse(gjobj);
						iData.type = 30;
						break;
					case I_DO_DJ_LIST:
						iData = new DJListData();
						iData.parse(gjobj);
						iData.type = 24;
						break;
					case I_DO_RANKING:
						iData = new RankingData();
						iData.parse(gjobj);
						iData.type = 34;
						break;
					case I_DO_LOGIN:
						iData = new LoginData();
						iData.parse(gjobj);
						iData.type = 38;
						break;
					case I_DO_CATEGORY_LIST:
						iData = new CategoryData();
						iData.parse(gjobj);
						iData.type = 26;
						break;
					case I_DO_RECORD:
						iData = new RecordData();
						iData.parse(gjobj);
						iData.type = 39;
						break;
					case I_DO_SHARED:
						iData = new SharedData();
						iData.parse(gjobj);
						iData.type = 40;
						break;
					case I_DO_SEL:
						iData = new SelPicdData();
						iData.parse(gjobj);
						iData.type = 41;
						break;
					case I_DO_CLOSE_IN_LINK:
						iData = new CloseAndInLinkData();
						iData.parse(gjobj);
						iData.type = 44;
						break;
					case I_DO_COMMUNITY_INFO:
						iData = new CommunityInfoData();
						iData.parse(gjobj);
						iData.type = 45;
						break;
					case I_DO_POST_INFO:
						iData = new PostInfoData();
						iData.parse(gjobj);
						iData.type = 47;
						break;
					// This branch, the two pay branches and subject_list set no type, so the type
					// stays whatever the payload class itself leaves.
					case I_DO_SET_WEBVIEW_HEIGHT:
						iData = new SetWebViewHightData();
						iData.parse(gjobj);
						break;
					case I_DO_POST_ALI_PAY:
						ALiPayBean aLiPayBean = new ALiPayBean();
						aLiPayBean.parse(gjobj);
						// Assigned directly to iData, which requires each pay bean to be a
						// GeneralBaseData.
						iData = aLiPayBean;
						break;
					case I_DO_POST_WECHATI_PAY:
						WeChatPayBean weChatPayBean = new WeChatPayBean();
						weChatPayBean.parse(gjobj);
						iData = weChatPayBean;
						break;
					case I_DO_NEWS:
						// The payload class depends on news_action_type. "news" builds a most-read
						// page and "live" builds a live list. Any other value assigns nothing, so
						// iData keeps whatever it held before this parse. No type is set in either
						// case.
						String news_action_type = JsonUtils.getString(gjobj,
								"news_action_type");
						if (TextUtils.equals(news_action_type, DO_NEWS)) {
							iData = new CNMostReadPageData();
							iData.parse(gjobj);
						} else if (TextUtils.equals(news_action_type, "live")) {
							iData = new CNGetLiveListPageData();
							iData.parse(gjobj);
							CNGetLiveListPageData live = (CNGetLiveListPageData) iData;
							// id may carry "id|position|start_time|url"
							String ids = iData.id;
							if (ids.contains("|")) {
								String[] split = ids.split("\\|");
								// For "12|3|0800|u", the four parts go to id, position, start_time
								// and url. With fewer than four parts the array index throws,
								// which is caught; fields assigned before the failure stay set, so
								// "12|3" still sets id and position.
								try {
									live.id = split[0];
									live.position = split[1];
									live.start_time = split[2];
									live.url = split[3];
									iData = live;
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
						break;
					case I_DO_RADIO_ALBUM:
						iData = new RadioData();
						iData.parse(gjobj);
						iData.type = 54;
						break;
					case I_DO_SUBJECT_LIST:
						iData = new SubjectData();
						iData.parse(gjobj);
						break;
					case I_DO_ARTICLE_LIST:
						iData = new ArticleData();
						iData.parse(gjobj);
						iData.type = 59;
						break;
					case I_DO_ARTICLE_DETAIL:
						// Besides the nested object, two values come from the outer action object
						// rather than the payload: article_id and pdfurl.
						GetArticleListPageData detailData = new GetArticleListPageData();
						detailData.parse(gjobj);
						String article_id = JsonUtils.getString(jobj,
								"article_id");
						if (!TextUtils.isEmpty(article_id))
							detailData.article = CommUtils.parseInt(article_id);

						String pdfurl = JsonUtils.getString(jobj, "pdfurl");
						// A pdf link replaces the content only for article 1.
						if (detailData.article == 1 && !TextUtils.isEmpty(pdfurl)) {
							detailData.content = pdfurl;
						}
						iData = detailData;
						// Type 60 needs article 1 and non-empty content, which can come from
						// pdfurl or from the payload's own parse. article_id "1" with pdfurl
						// "a.pdf" gives 60; article_id "2" gives 63.
						if (detailData.article == 1
								&& !TextUtils.isEmpty(detailData.content)) {
							iData.type = 60;
						} else {
							iData.type = 63;
						}
						break;
					default:
						// Unknown keywords (code 0) land here. So does "enter_chatroom", which
						// getActionDo maps to 32 but which has no branch of its own.
						iData = null;
						break;
					}
				}
			}
		}
		// Runs on every call, including a null argument and a "nothing" event.
		printMe();
	}

	/**
	 * Exact, case-sensitive comparison against each keyword in turn; the first match wins. Both
	 * "share" and "shareconf" give 27, "radio_play" gives 9, and anything unmatched is logged and
	 * gives 0. s must be non-null; parse calls this only after an emptiness check.
	 */
	public static int getActionDo(String s) {
		int rv = I_DO_UNKNOW;
		if (s.equals(DO_SUBJECT_LIST)) {
			rv = I_DO_SUBJECT_LIST;
		} else if (s.equals(DO_RADIO_ALBUM)) {
			rv = I_DO_RADIO_ALBUM;
		} else if (s.equals(DO_NEWS)) {
			rv = I_DO_NEWS;
		} else if (s.equals(DO_SET_WEBVIEW_HEIGHT)) {
			rv = I_DO_SET_WEBVIEW_HEIGHT;
		} else if (s.equals(DO_GENERAL_LIST)) {
			rv = I_DO_GENERAL_LIST;
		} else if (s.equals(DO_ALBUM_LIST)) {
			rv = I_DO_ALBUM_LIST;
		} else if (s.equals(DO_RADIO_AREAS)) {
			rv = I_DO_RADIO_AREAS;
		} else if (s.equals(DO_RADIO_TYPES)) {
			rv = I_DO_RADIO_TYPES;
		} else if (s.equals(DO_RADIO_DETAILS)) {
			rv = I_DO_RADIO_DETAILS;
		} else if (s.equals(DO_PROGRAM_DETAILS)) {
			rv = I_DO_PROGRAM_DETAILS;
		} else if (s.equals(DO_DJ_DETAILS)) {
			rv = I_DO_DJ_DETAILS;
		} else if (s.equals(DO_AOD_DETAILS)) {
			rv = I_DO_AOD_DETAILS;
		} else if (s.equals(DO_ALBUM_DETAILS)) {
			rv = I_DO_ALBUM_DETAILS;
		} else if (s.equals(DO_CHAPTER_DETAILS)) {
			rv = I_DO_CHAPTER_DETAILS;
		} else if (s.equals(DO_CHAPTER_PLAY)) {
			rv = I_DO_CHAPTER_PLAY;
		} else if (s.equals(DO_RADIO_PLAY)) {
			rv = I_DO_RADIO_PLAY;
		} else if (s.equals(DO_AOD_PLAY)) {
			rv = I_DO_AOD_PLAY;
		} else if (s.equals(DO_ALBUM_PLAY)) {
			rv = I_DO_ALBUM_PLAY;
		} else if (s.equals(DO_OUT_LINK)) {
			rv = I_DO_OUT_LINK;
		} else if (s.equals(DO_IN_LINK)) {
			rv = I_DO_IN_LINK;
		} else if (s.equals(DO_HIDE_LINK)) {
			rv = I_DO_HIDE_LINK;
		} else if (s.equals(DO_AUTO_APK_DOWNLOAD)) {
			rv = I_DO_AUTO_APK_DOWNLOAD;
		} else if (s.equals(DO_MANUAL_APK_DOWNLOAD)) {
			rv = I_DO_MANUAL_APK_DOWNLOAD;
		} else if (s.equals(DO_RECOMMEND)) {
			rv = I_DO_RECOMMEND;
		} else if (s.equals(DO_SPECIAL_LIST)) {
			rv = I_DO_SPECIAL_LIST;
		} else if (s.equals(DO_DJ_LIST)) {
			rv = I_DO_DJ_LIST;
		} else if (s.equals(DO_RANKING)) {
			rv = I_DO_RANKING;
		} else if (s.equals(DO_LOGIN)) {
			rv = I_DO_LOGIN;
		} else if (s.equals(DO_CATEGORY_LIST)) {
			rv = I_DO_CATEGORY_LIST;
		} else if (s.equals(DO_RECORD)) {
			rv = I_DO_RECORD;
		} else if (s.equals(DO_SHARED) || s.equals(DO_SHARED_Conf)) {
			rv = I_DO_SHARED;
		} else if (s.equals(DO_SEL)) {
			rv = I_DO_SEL;
		} else if (s.equals(DO_CLOSE_IN_LINK)) {
			rv = I_DO_CLOSE_IN_LINK;
		} else if (s.equals(DO_COMMUNITY_INFO)) {
			rv = I_DO_COMMUNITY_INFO;
		} else if (s.equals(DO_POST_INFO)) {
			rv = I_DO_POST_INFO;
		} else if (s.equals(DO_ENTER_CHATROOM)) {
			rv = I_DO_ENTER_CHATROOM;
		} else if (s.equals(DO_ALIPAY)) {
			rv = I_DO_POST_ALI_PAY;
		} else if (s.equals(DO_WXPAY)) {
			rv = I_DO_POST_WECHATI_PAY;
		} else if (s.equals(DO_ARTICLE_LIST)) {
			rv = I_DO_ARTICLE_LIST;
		} else if (s.equals(DO_ARTICLE_DETAIL)) {
			rv = I_DO_ARTICLE_DETAIL;
		} else {
			LogUtils.log("getActionDo do: " + s + " is not supported.");
		}
		return rv;
	}

	/**
	 * Does nothing for a null list or view and skips null entries. Every remaining action gets
	 * onClick in list order, and the boolean results are ignored.
	 */
	public static void actionOnClick(ArrayList<Action> actionList, View view) {
		if (actionList == null || view == null) {
			return;
		}
		LogUtils.log("Action.actionOnClick size: " + actionList.size());
		for (int i = 0; i < actionList.size(); i++) {
			if (actionList.get(i) != null) {
				actionList.get(i).onClick(view);
			}
		}
	}

	/**
	 * Same guards and order as actionOnClick, calling onLoad on each action instead.
	 */
	public static void actionOnLoad(ArrayList<Action> actionList, View view) {
		if (actionList == null || view == null) {
			return;
		}
		LogUtils.log("Action.actionOnLoad size: " + actionList.size());
		for (int i = 0; i < actionList.size(); i++) {
			if (actionList.get(i) != null) {
				actionList.get(i).onLoad(view);
			}
		}
	}

	private void printMe() {
		LogUtils.log("printMe " + this.getClass().getName());
		LogUtils.log("Action printMe event: " + event);
		LogUtils.log("Action printMe _do: " + _do);
	}

	/**
	 * Two actions are equal only when both payloads are non-null and equal. event and _do are
	 * ignored, and two actions without payloads are never equal. The argument is cast to Action
	 * without a check, so callers must pass a non-null Action.
	 */
	@Override
	public boolean equals(Object o) {
		Action temp = (Action) o;
		if (iData != null && temp.iData != null && temp.iData.equals(iData)) {
			return true;
		}
		return false;
	}
}
