package com.zy.app;

/**
 * Data binding variable ids of the app: the same app-wide numbering as com.dq.base.BR.
 */
public class BR {
  /**
   * Id 0 is treated by data binding as "every property changed".
   */
  public static final int _all = 0;

  /**
   * Ids follow the alphabetical order of the names, so adding a variable shifts every later id.
   * Always refer to them by name and never store the number. These numbers are not the ones used
   * by DataBinderMapperImpl.InnerBrLookup, where title is 4 rather than 61.
   */
  public static final int background = 1;

  public static final int bg = 2;

  public static final int bgColor = 3;

  public static final int canDel = 4;

  public static final int click = 5;

  public static final int clickCamera = 6;

  public static final int clickCancel = 7;

  public static final int clickComment = 8;

  public static final int clickDel = 9;

  public static final int clickGood = 10;

  public static final int clickImg = 11;

  public static final int clickItem = 12;

  public static final int clickItem1 = 13;

  public static final int clickItem2 = 14;

  public static final int clickMore = 15;

  public static final int clickNews = 16;

  public static final int clickPlay = 17;

  public static final int clickProgram = 18;

  public static final int clickShare = 19;

  public static final int clickTranslate = 20;

  public static final int commentNum = 21;

  public static final int contentDescription = 22;

  public static final int desc = 23;

  public static final int dialog = 24;

  public static final int goodNum = 25;

  public static final int hasNavigation = 26;

  public static final int headImg = 27;

  public static final int headTransformation = 28;

  public static final int icon = 29;

  public static final int imageSrc = 30;

  public static final int isChecked = 31;

  public static final int isEdit = 32;

  public static final int isGood = 33;

  public static final int isMustUpdate = 34;

  public static final int isPlaying = 35;

  public static final int itemBg = 36;

  public static final int mediaIcon = 37;

  public static final int name = 38;

  public static final int name1 = 39;

  public static final int name2 = 40;

  public static final int navigationIcon = 41;

  public static final int newsDelIcon = 42;

  public static final int newsGravity = 43;

  public static final int newsTitle = 44;

  public static final int onCheckChange = 45;

  public static final int onClick = 46;

  public static final int open = 47;

  public static final int playerVm = 48;

  public static final int pop = 49;

  public static final int programImg = 50;

  public static final int programName = 51;

  public static final int programTrans = 52;

  public static final int qrcode = 53;

  public static final int showDividerLine = 54;

  public static final int showMore = 55;

  public static final int source = 56;

  public static final int subTitle = 57;

  public static final int text = 58;

  public static final int textColor = 59;

  public static final int time = 60;

  public static final int title = 61;

  public static final int transResult = 62;

  public static final int transText = 63;

  public static final int transformation = 64;

  public static final int typeIcon = 65;

  public static final int typeText = 66;

  public static final int userName = 67;

  public static final int viewModel = 68;

  public static final int visible = 69;

  public static final int visibleComment = 70;

  public static final int vm = 71;
}
