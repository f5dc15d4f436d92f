/*
 * Turns one recommendation section's JSON into a flat, ordered list of display rows in dataList.
 * Each entry of the "data" array has a layout string that is mapped to a numeric display type. A
 * RecomTitleData row for the entry goes in first, then the entry's "content" array is split into
 * RecomAdData rows sized for that type: one item, two, three or four per row, or the whole array
 * in one row. parse only appends and never clears dataList, and a JSONException from one entry is
 * logged and skips just that entry.
 */
package cn.soltetro.protocol;

import android.text.TextUtils;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendTripleData implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Server layout names compared in parse; Type2x3 matches the string "twoline", not a size
	 * pattern.
	 */
	public static final String Type3x1 = "3x1";
	public static final String Type1x3 = "1x3";
	public static final String Type2x3 = "twoline";
	public static final String TypeBigpic = "bigpic";
	public static final String TypePic2x1 = "2x1";
	public static final String TypeBox = "song_box";
	public static final String TypeWord = "word";
	public static final String TypeAllContent = "all_content";
	public static final String TypePic_Category = "pic_category";
	public static final String Type4x1_text = "4x1_word";
	public static final String Type4x1_pic = "4x1_pic";
	public static final String Type2x1_text = "2x1_word";
	
	/**
	 * Filled from the section's "title" object at the start of parse.
	 */
	public RecommendPageTitle title = new RecommendPageTitle();
	/**
	 * Rows in display order. Title rows, space rows and content rows are mixed in one list, and
	 * every parse call appends to it.
	 */
	public ArrayList<RecomBaseData> dataList = new ArrayList<RecomBaseData>();
	
	public void parse(JSONObject jsonObj) {
		if ( jsonObj != null) {
			title.parse(JsonUtils.getObject(jsonObj, "title"));
			JSONArray array = JsonUtils.getArray(jsonObj, "data");
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					try {
						JSONObject obj =  (JSONObject) array.get(i);
						String layout = JsonUtils.getString(obj, "layout");
						// Maps the layout name to the RecomBaseData display type
						int type = 5;
						if(!TextUtils.isEmpty(layout)){
							if(layout.equals(Type3x1)){
								type = 5;
							}else if(layout.equals(Type1x3)){
								type = 6;
							}else if(layout.equals(Type2x3)){
								type = 19;
							}else if(layout.equals(TypeBigpic)){
								type = 8;
							}else if(layout.equals(TypePic2x1)){
								type = 9;
							}else if(layout.equals(TypeWord)){
								type = 13;
							}else if(layout.equals(TypeAllContent)){
								type = 18;
							}else if(layout.equals(TypeBox)){
								type = 29;
							}else if(layout.equals(TypePic_Category)){
								type = 27;
							}else if (layout.equals(Type4x1_pic)) {
								type = 37;
							} else if (layout.equals(Type2x1_text)) {
								type = 38;
							} else if (layout.equals(Type4x1_text)) {
								type = 39;
							}
						}else{
							type = 8;
						}
						
						RecomTitleData rt = new RecomTitleData();
						rt.parse(obj);
						// pic_category (27) never gets its own title row because its first content
						// row draws the title instead; other types get one only when the title is
						// non-empty.
						if (type != 27 && !TextUtils.isEmpty(rt.title)) {
							dataList.add(rt);
						}
						
						JSONArray contentArray = JsonUtils.getArray(obj, "content");
						if (contentArray != null) {
							RecomAdData cbd = null;
							RecomAdData newcbd;
							int size;
							int columns;
							switch (type) {
							// all_content puts the whole content array into one row.
							case 18:
								cbd = new RecomAdData();
								cbd.parse(contentArray);
								dataList.add(cbd);
								cbd.type = type;
								break;
							case 6:
							case 7:
							case 13:
							case 19:
							case 29:
								// One row per item. For word (13) each row also gets hasRank and a
								// zero-based index, so the third item carries index 2.
								RecomAdData tempRad = new RecomAdData();
								tempRad.parse(contentArray);
								size = tempRad.contentList.size();
								for (int j = 0; j < size; j++) {
									newcbd = new RecomAdData();
									dataList.add(newcbd);
									if (type == 13) {
										newcbd.hasRank = true;
										newcbd.index = j;
									}
									newcbd.type = type;
									newcbd.contentList.add(tempRad.contentList.get(j));
								}
								break;
							case 9: {
								RecomAdData adData = new RecomAdData();
								adData.parse(contentArray);
								RecomAdData rad = null;
								size = adData.contentList.size();
								// Two items per row, with each row's type taken from getPosType
								// rather than a fixed 9. For 5 items this gives rows [0,1], [2,3],
								// [4].
								columns = 2;
								for (int j = 0; j < size; j++) {
									if (j % columns == 0) {
										rad = new RecomAdData();
										dataList.add(rad);
										rad.type = rad.getPosType(9, j, size, columns);
									}
									rad.contentList.add(adData.contentList.get(j));
								}
								break;
							}
							case 27:
								RecomAdData adData = new RecomAdData();
								adData.parse(contentArray);
								// Up to three items per row, each row led by a label cell, so a
								// row holds at most four entries; 7 items give rows of 4, 4 and 2.
								int columns1 = 3;
								int size1 = adData.contentList.size();
								RecomAdData rad = null;
								ContentGeneralBaseData cgbd = null;
								for(int i1 = 0;i1 < size1;i1++) {
									if(i1 % columns1 == 0) {
										rad = new RecomAdData();
										dataList.add(rad);
										rad.type = type;
										// Unlike the other cases, the row's type stays 27 and
										// getPosType fills pos instead.
										rad.pos = rad.getPosType(0, i1, size1, columns1);
										cgbd = new ContentGeneralBaseData();
										cgbd.data = new RadioData();
										int row = i1 / columns1;
										StringBuffer sb = new StringBuffer();
										if (row == 0) {
											// First row shows the title vertically, one character per line
											String title = rt.title;
											// Puts a line break between characters but not after
											// the last one: "ABC" becomes "A\nB\nC". Rows after
											// the first get an empty label so the cells stay
											// aligned.
											int length = title.length();
											for(int j = 0;j < length;j++) {
												sb.append(title.substring(j, j + 1));
												if(j < length - 1) {
													sb.append("\n");
												}
											}
											cgbd.data.name = sb.toString();
										} else {
											cgbd.data.name = "";
										}
										
										rad.contentList.add(cgbd);
									}
									rad.contentList.add(adData.contentList.get(i1));
								}
								break;
							// Each item becomes its own row, preceded by a RecomSpaceData row. The
							// same spaceData instance is added before every item. rt.setContent is
							// called once per item, in order.
							case 8:
								cbd = new RecomAdData();
								cbd.parse(contentArray);
								RecomSpaceData spaceData = new RecomSpaceData();
								size = cbd.contentList.size();
								for (int j = 0; j < size; j++) {
									dataList.add(spaceData);
									newcbd = new RecomAdData();
									dataList.add(newcbd);
									Content cont = (Content) cbd.contentList.get(j);
									newcbd.contentList.add(cont);
									newcbd.type = type;
									rt.setContent(cont);
								}
								break;
								
							case 37: {
								RecomAdData radv = new RecomAdData();
								radv.parse(contentArray);
								RecomAdData subAdata = null;
								int cloumnCount = 4;
								// Four items per row, and only the first row is marked with
								// hasDivid_top. For 10 items this gives rows of 4, 4 and 2.
								for (int j = 0; j < radv.contentList.size(); j+=cloumnCount) {
									subAdata = new RecomAdData();
									subAdata.type = type;
									if (j == 0) {
										subAdata.hasDivid_top = true;
									}
									dataList.add(subAdata);
									for (int k = j; k < j+cloumnCount && k < radv.contentList.size(); k++) {
										subAdata.contentList.add(radv.contentList.get(k));
									}
								}
								break;
							}
							
							case 39: {
								RecomAdData radv = new RecomAdData();
								radv.parse(contentArray);
								RecomAdData subAdata = null;
								int cloumnCount = 4;
								// Same four-per-row split as 4x1_pic, with the word layout's own
								// type.
								for (int j = 0; j < radv.contentList.size(); j+=cloumnCount) {
									subAdata = new RecomAdData();
									subAdata.type = type;
									if (j == 0) {
										subAdata.hasDivid_top = true;
									}
									dataList.add(subAdata);
									for (int k = j; k < j+cloumnCount && k < radv.contentList.size(); k++) {
										subAdata.contentList.add(radv.contentList.get(k));
									}
								}
								break;
							}
							
							case 38: {
								RecomAdData radv = new RecomAdData();
								radv.parse(contentArray);
								RecomAdData subAdata = null;
								// Two items per row; 5 items give rows of 2, 2 and 1, with only
								// the first marked hasDivid_top.
								int cloumnCount = 2;
								for (int j = 0; j < radv.contentList.size(); j+=cloumnCount) {
									subAdata = new RecomAdData();
									subAdata.type = type;
									if (j == 0) {
										subAdata.hasDivid_top = true;
									}
									dataList.add(subAdata);
									for (int k = j; k < j+cloumnCount && k < radv.contentList.size(); k++) {
										subAdata.contentList.add(radv.contentList.get(k));
									}
								}
								break;
							}
							
							default:
								// If the first item's background getDo() is dj_details, the whole section
								// is shown as type 2 instead.
								RecomAdData radv = new RecomAdData();
								radv.parse(contentArray);
								if (radv.contentList.size() > 0) {
									ContentBaseData contentBaseData = radv.contentList.get(0);
									if (contentBaseData instanceof Content) {
										Content content = (Content) contentBaseData;
										if (content.background.getDo() == Action.I_DO_DJ_DETAILS) {
											type = 2;
										}
									}
								}
								size = radv.contentList.size();
								rad = null;
								columns = 3;
								// Three items per row with the type chosen above: 7 items give
								// rows of 3, 3 and 1.
								for (int j = 0; j < size; j++) {
									if (j % columns == 0) {
										rad = new RecomAdData();
										dataList.add(rad);
										rad.type = type;
									}
									rad.contentList.add(radv.contentList.get(j));
								}
								break;
							}
							
						}
						
					} catch (JSONException e) {
						// Rows this entry already added before the exception stay in dataList;
						// parsing goes on with the next entry.
						LogUtils.e(e);
						continue;
					}
				}
			}
		}
		// Runs even when jsonObj is null, logging the row count.
		printMe();
	}
	
	private void printMe(){
		LogUtils.d("printMe " + getClass().getName());
		LogUtils.d("printMe RecomDataSize: " + dataList.size());
	}
}
