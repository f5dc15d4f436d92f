/*
 * Maps Android resource names to the int identifiers the platform uses to look them up, with one
 * nested holder class per resource kind: animations, attributes, booleans, colors, dimensions,
 * drawables, view ids, integers, layouts, menus, strings, styles, styleables and XML files.
 * Callers pass these ints to platform calls that load, inflate or find resources, so a value must
 * match the packaged resource table. The styleable class ties the two ideas together: each of its
 * int arrays lists attribute ids from the attr class, and its index constants give positions in
 * those arrays. Every field is a static final int or int array with a literal initializer.
 */
package com.dq.base;

/**
 * Final, with a private constructor, so it only serves as a namespace for its nested holders. The
 * int fields are compile-time constants, so Java copies their values into calling classes; a
 * changed value reaches callers only when they are recompiled.
 */
public final class R_2 {
  private R_2() {}

  /**
   * Animation resource ids, passed to calls that load an animation by id.
   */
  public static final class anim {
    public static final int bottom_in = 2130771980;

    public static final int bottom_out = 2130771981;

    private anim() {}
  }

  /**
   * Attribute ids. A custom view rarely uses these directly; it reads its attributes through the
   * styleable arrays below, where the same values reappear. For example, speed (2130969614) is
   * element 0 of styleable.AutoScrollTextView.
   */
  public static final class attr {
    /**
     * The RET, RTV and RV prefixes form three groups of four attributes (color, radius, stroke
     * color, stroke width) with consecutive values. Each group is listed in that order in the
     * RoundBgEditTexView, RoundBgTextView and RoundBgView arrays.
     */
    public static final int RETColor = 2130968576;

    public static final int RETRadius = 2130968577;

    public static final int RETStrokeColor = 2130968578;

    public static final int RETStrokeWidth = 2130968579;

    public static final int RTVColor = 2130968580;

    public static final int RTVRadius = 2130968581;

    public static final int RTVStrokeColor = 2130968582;

    public static final int RTVStrokeWidth = 2130968583;

    public static final int RVColor = 2130968584;

    public static final int RVRadius = 2130968585;

    public static final int RVStrokeColor = 2130968586;

    public static final int RVStrokeWidth = 2130968587;

    /**
     * The only attribute listed in both styleable.RectangleImageView and styleable.RectangleView,
     * so those two views read the same attribute.
     */
    public static final int aspectRatio = 2130968654;

    public static final int centered = 2130968759;

    public static final int dividingLineColor = 2130968971;

    public static final int dividingLineSize = 2130968972;

    public static final int edge_position = 2130968993;

    public static final int edge_width = 2130968994;

    public static final int fillColor = 2130969050;

    public static final int flipperTime = 2130969057;

    public static final int indicatorRadius = 2130969155;

    public static final int isLooper = 2130969160;

    public static final int loopDelayedTime = 2130969319;

    public static final int multiLineGravity = 2130969416;

    public static final int pageColor = 2130969445;

    public static final int singleLineGravity = 2130969605;

    public static final int snap = 2130969612;

    public static final int speed = 2130969614;

    public static final int strokeColor = 2130969648;

    public static final int strokeWidth = 2130969649;

    public static final int text = 2130969704;

    /**
     * Differs from color.textColor (2131100361). Qualifying the name with the nested class selects
     * which of the two is meant.
     */
    public static final int textColor = 2130969748;

    public static final int textSize = 2130969766;

    public static final int vpiCirclePageIndicatorStyle = 2130969866;

    public static final int vpiIconPageIndicatorStyle = 2130969867;

    public static final int vpiLinePageIndicatorStyle = 2130969868;

    public static final int vpiTabPageIndicatorStyle = 2130969869;

    public static final int vpiTitlePageIndicatorStyle = 2130969870;

    public static final int vpiUnderlinePageIndicatorStyle = 2130969871;

    /**
     * Holds the lowest value of the vpi_ run (2130969872 to 2130969882). The whole run appears in
     * the same order as the eleven entries of styleable.VPagerIndicator.
     */
    public static final int vpi_animation = 2130969872;

    public static final int vpi_default_color = 2130969873;

    public static final int vpi_distance = 2130969874;

    public static final int vpi_distanceType = 2130969875;

    public static final int vpi_gravity = 2130969876;

    public static final int vpi_indicatorType = 2130969877;

    public static final int vpi_length = 2130969878;

    public static final int vpi_num = 2130969879;

    public static final int vpi_radius = 2130969880;

    public static final int vpi_radius_selected = 2130969881;

    public static final int vpi_selected_color = 2130969882;

    private attr() {}
  }

  /**
   * Boolean resource ids, read with the platform's boolean resource getter.
   */
  public static final class bool {
    public static final int default_circle_indicator_centered = 2131034114;

    public static final int default_circle_indicator_snap = 2131034115;

    private bool() {}
  }

  /**
   * Color resource ids. Several names, such as textColor and toolbar_bg, also exist in other
   * holders with different values.
   */
  public static final class color {
    public static final int background_color = 2131099677;

    public static final int black = 2131099682;

    public static final int black_10 = 2131099683;

    public static final int black_20 = 2131099684;

    public static final int black_30 = 2131099685;

    public static final int black_40 = 2131099686;

    public static final int black_50 = 2131099687;

    public static final int black_60 = 2131099688;

    public static final int black_70 = 2131099689;

    public static final int black_80 = 2131099690;

    public static final int black_90 = 2131099691;

    public static final int colorAccent = 2131099712;

    public static final int colorControlActivated = 2131099713;

    public static final int colorPrimary = 2131099714;

    public static final int colorPrimaryDark = 2131099715;

    public static final int default_circle_indicator_fill_color = 2131099747;

    public static final int default_circle_indicator_page_color = 2131099748;

    public static final int default_circle_indicator_stroke_color = 2131099749;

    public static final int item_bg_color = 2131099811;

    public static final int line_color = 2131099812;

    /**
     * A color resource, distinct from the attribute attr.textColor, even though the two share a
     * name.
     */
    public static final int textColor = 2131100361;

    public static final int textColorPrimary = 2131100362;

    public static final int text_black = 2131100363;

    public static final int text_blue = 2131100367;

    public static final int text_gray = 2131100368;

    public static final int text_white = 2131100369;

    public static final int toolbar_bg = 2131100370;

    public static final int toolbar_title = 2131100371;

    public static final int white = 2131100397;

    public static final int white_10 = 2131100398;

    public static final int white_20 = 2131100399;

    public static final int white_30 = 2131100400;

    public static final int white_40 = 2131100401;

    public static final int white_50 = 2131100402;

    public static final int white_60 = 2131100403;

    public static final int white_70 = 2131100404;

    public static final int white_80 = 2131100405;

    public static final int white_90 = 2131100406;

    private color() {}
  }

  /**
   * Dimension resource ids, resolved to sizes by the platform at runtime.
   */
  public static final class dimen {
    public static final int default_circle_indicator_radius = 2131165300;

    public static final int default_circle_indicator_stroke_width = 2131165301;

    public static final int status_bar_height = 2131165811;

    public static final int toolbar_height = 2131165826;

    private dimen() {}
  }

  /**
   * Drawable resource ids. toolbar_bg here (2131231250) is not the same value as color.toolbar_bg.
   */
  public static final class drawable {
    public static final int default_empty = 2131230878;

    public static final int ic_baseline_arrow_back_24 = 2131230972;

    public static final int ic_baseline_close_24 = 2131230973;

    public static final int ic_baseline_home_24 = 2131230974;

    public static final int ic_baseline_refresh_24 = 2131230975;

    public static final int ic_launcher_background = 2131230987;

    public static final int ic_launcher_foreground = 2131230988;

    public static final int shape_dialog_bg = 2131231207;

    public static final int shape_dialog_bottom_bg = 2131231208;

    public static final int shape_line_padding = 2131231213;

    public static final int shape_loading_bg = 2131231216;

    public static final int toolbar_bg = 2131231250;

    public static final int white_bg = 2131231360;

    private drawable() {}
  }

  /**
   * View ids, used to find views inside an inflated layout. Some names also appear in other
   * holders: refresh in string, and toolbar in style.
   */
  public static final class id {
    public static final int BEZIER = 2131361794;

    public static final int BY_DISTANCE = 2131361797;

    public static final int BY_LAYOUT = 2131361798;

    public static final int BY_RADIUS = 2131361799;

    public static final int CIRCLE = 2131361801;

    public static final int CIRCLE_LINE = 2131361802;

    public static final int LINE = 2131361806;

    public static final int PROGRESS = 2131361809;

    public static final int SPRING = 2131361815;

    public static final int activity_fragment_container = 2131361876;

    public static final int btn_cancel = 2131361924;

    public static final int btn_negative = 2131361928;

    public static final int btn_positive = 2131361929;

    public static final int center = 2131361949;

    public static final int end = 2131362051;

    public static final int home = 2131362160;

    public static final int ivImg = 2131362191;

    public static final int recycler_view = 2131362386;

    /**
     * A view id. string.refresh (2131886573) is a separate constant.
     */
    public static final int refresh = 2131362388;

    public static final int start = 2131362466;

    /**
     * A view id, unrelated to style.toolbar (2131952743).
     */
    public static final int toolbar = 2131362527;

    public static final int tv = 2131362541;

    public static final int tvCancel = 2131362543;

    public static final int tvEnter = 2131362545;

    public static final int tv_message = 2131362560;

    public static final int tv_title = 2131362568;

    public static final int v_line = 2131362629;

    public static final int v_line_divider = 2131362630;

    public static final int v_line_horizontal = 2131362631;

    public static final int view_qrcode = 2131362647;

    public static final int webRoot = 2131362659;

    public static final int wheelView = 2131362662;

    private id() {}
  }

  /**
   * Integer resource ids.
   */
  public static final class integer {
    public static final int default_circle_indicator_orientation = 2131427334;

    private integer() {}
  }

  /**
   * Layout resource ids, passed to inflation or content-view calls.
   */
  public static final class layout {
    public static final int activity_base = 2131558429;

    public static final int activity_qrcode = 2131558434;

    /**
     * activity_web also names a menu below, with a different value (2131623938). Passing the
     * layout id where a menu is expected finds the wrong resource kind.
     */
    public static final int activity_web = 2131558438;

    public static final int activity_wx_qrcode_auth = 2131558439;

    public static final int dialog_epoxy = 2131558469;

    public static final int dialog_loading = 2131558470;

    public static final int dialog_selection = 2131558475;

    public static final int dialog_simple = 2131558478;

    public static final int dialog_wheel = 2131558480;

    public static final int edb_item_empty = 2131558483;

    public static final int edb_item_more = 2131558485;

    public static final int layout_default_toolbar = 2131558549;

    public static final int layout_epoxy_view = 2131558553;

    public static final int layout_item_base_banner = 2131558555;

    public static final int layout_list_view = 2131558560;

    private layout() {}
  }

  /**
   * Menu resource ids, used to inflate options menus.
   */
  public static final class menu {
    public static final int activity_web = 2131623938;

    private menu() {}
  }

  /**
   * String resource ids, resolved to text for the current configuration.
   */
  public static final class string {
    public static final int app_name = 2131886145;

    public static final int app_need_permissions = 2131886147;

    public static final int bar_code_tip_text = 2131886149;

    public static final int cancel = 2131886187;

    public static final int connect_error_try = 2131886263;

    public static final int connect_time_out_error_try = 2131886264;

    public static final int enter = 2131886281;

    public static final int home_page = 2131886356;

    public static final int loading = 2131886371;

    public static final int loading_more = 2131886372;

    public static final int loading_no_more_data = 2131886373;

    public static final int permission_setting = 2131886486;

    public static final int qr_code_tip_text = 2131886569;

    public static final int qrcode_scan = 2131886570;

    public static final int refresh = 2131886573;

    public static final int save = 2131886575;

    public static final int setting = 2131886582;

    public static final int wechat_login = 2131886636;

    private string() {}
  }

  /**
   * Style and theme resource ids, applied to activities, dialogs and views.
   */
  public static final class style {
    public static final int BaseTheme = 2131951887;

    public static final int animationBottomShow = 2131952723;

    public static final int appBarLayout = 2131952724;

    public static final int dialogFull = 2131952734;

    public static final int dialogNoBackground = 2131952735;

    public static final int dialogNoFrame = 2131952736;

    public static final int mainTabTextAppearance = 2131952739;

    public static final int overflowMenuStyle = 2131952740;

    public static final int selectableItemBackground = 2131952741;

    public static final int selectionDialogToolbarTitle = 2131952742;

    public static final int toolbar = 2131952743;

    public static final int toolbarNavigationButtonStyle = 2131952744;

    public static final int toolbarTheme = 2131952745;

    public static final int toolbarTitle = 2131952746;

    private style() {}
  }

  /**
   * Each int array lists the attribute ids one view reads, to be passed to the platform's
   * styled-attributes lookup. Each following int gives a position in that array for the returned
   * attribute set's getters. The arrays keep their ids in ascending order, which the lookup relies
   * on. If entries are reordered without updating the matching index constants, views will read
   * the wrong attribute.
   */
  public static final class styleable {
    /**
     * Elements are attr.speed, attr.text, attr.textColor and attr.textSize. For example, reading
     * index AutoScrollTextView_text (1) yields the value supplied for 2130969704, which is
     * attr.text.
     */
    public static final int[] AutoScrollTextView = {
      2130969614, 2130969704, 2130969748, 2130969766
    };

    public static final int AutoScrollTextView_speed = 0;

    public static final int AutoScrollTextView_text = 1;

    public static final int AutoScrollTextView_textColor = 2;

    public static final int AutoScrollTextView_textSize = 3;

    /**
     * The first two entries are platform attributes, smaller than the 2130968576-and-up range of
     * the attr holder, so ascending order puts them first. The remaining seven follow as attr
     * values. For example, index CirclePageIndicator_snap (6) holds 2130969612, which is
     * attr.snap.
     */
    public static final int[] CirclePageIndicator = {
      16842948, 16842964, 2130968759, 2130969050, 2130969155, 2130969445, 2130969612, 2130969648,
      2130969649
    };

    /**
     * The index constants are not declared in array order. Each constant still equals its
     * element's position: background at 1, orientation at 0.
     */
    public static final int CirclePageIndicator_android_background = 1;

    public static final int CirclePageIndicator_android_orientation = 0;

    public static final int CirclePageIndicator_centered = 2;

    public static final int CirclePageIndicator_fillColor = 3;

    public static final int CirclePageIndicator_indicatorRadius = 4;

    public static final int CirclePageIndicator_pageColor = 5;

    public static final int CirclePageIndicator_snap = 6;

    public static final int CirclePageIndicator_strokeColor = 7;

    public static final int CirclePageIndicator_strokeWidth = 8;

    /**
     * edge_position and edge_width, at positions 0 and 1.
     */
    public static final int[] EdgeTransparentView = {
      2130968993, 2130968994
    };

    public static final int EdgeTransparentView_edge_position = 0;

    public static final int EdgeTransparentView_edge_width = 1;

    /**
     * A one-element array, so FlipperUpView_flipperTime is always 0.
     */
    public static final int[] FlipperUpView = {
      2130969057
    };

    public static final int FlipperUpView_flipperTime = 0;

    /**
     * isLooper (2130969160) sorts before loopDelayedTime (2130969319), matching indices 0 and 1.
     */
    public static final int[] LoopViewPager = {
      2130969160, 2130969319
    };

    public static final int LoopViewPager_isLooper = 0;

    public static final int LoopViewPager_loopDelayedTime = 1;

    /**
     * multiLineGravity at 0 and singleLineGravity at 1, following the numeric order of their attr
     * values.
     */
    public static final int[] MultiLineTextView = {
      2130969416, 2130969605
    };

    public static final int MultiLineTextView_multiLineGravity = 0;

    public static final int MultiLineTextView_singleLineGravity = 1;

    /**
     * Shares its only element with RectangleView, so both arrays read the same aspectRatio
     * attribute at index 0.
     */
    public static final int[] RectangleImageView = {
      2130968654
    };

    public static final int RectangleImageView_aspectRatio = 0;

    public static final int[] RectangleView = {
      2130968654
    };

    public static final int RectangleView_aspectRatio = 0;

    /**
     * The four RET attributes in ascending order. The indices run from 0 for color to 3 for stroke
     * width.
     */
    public static final int[] RoundBgEditTexView = {
      2130968576, 2130968577, 2130968578, 2130968579
    };

    public static final int RoundBgEditTexView_RETColor = 0;

    public static final int RoundBgEditTexView_RETRadius = 1;

    public static final int RoundBgEditTexView_RETStrokeColor = 2;

    public static final int RoundBgEditTexView_RETStrokeWidth = 3;

    /**
     * The same layout of entries as RoundBgEditTexView, built from the RTV attributes.
     */
    public static final int[] RoundBgTextView = {
      2130968580, 2130968581, 2130968582, 2130968583
    };

    public static final int RoundBgTextView_RTVColor = 0;

    public static final int RoundBgTextView_RTVRadius = 1;

    public static final int RoundBgTextView_RTVStrokeColor = 2;

    public static final int RoundBgTextView_RTVStrokeWidth = 3;

    /**
     * The same layout again, built from the RV attributes. Values 2130968584 to 2130968587 occupy
     * positions 0 to 3.
     */
    public static final int[] RoundBgView = {
      2130968584, 2130968585, 2130968586, 2130968587
    };

    public static final int RoundBgView_RVColor = 0;

    public static final int RoundBgView_RVRadius = 1;

    public static final int RoundBgView_RVStrokeColor = 2;

    public static final int RoundBgView_RVStrokeWidth = 3;

    /**
     * dividingLineColor at 0 and dividingLineSize at 1.
     */
    public static final int[] ToolbarView = {
      2130968971, 2130968972
    };

    public static final int ToolbarView_dividingLineColor = 0;

    public static final int ToolbarView_dividingLineSize = 1;

    /**
     * Eleven consecutive vpi_ attribute ids, so each index constant from 0 to 10 equals the attr
     * value minus 2130969872. For example, vpi_num is 2130969879 - 2130969872 = 7.
     */
    public static final int[] VPagerIndicator = {
      2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969877, 2130969878, 2130969879,
      2130969880, 2130969881, 2130969882
    };

    public static final int VPagerIndicator_vpi_animation = 0;

    public static final int VPagerIndicator_vpi_default_color = 1;

    public static final int VPagerIndicator_vpi_distance = 2;

    public static final int VPagerIndicator_vpi_distanceType = 3;

    public static final int VPagerIndicator_vpi_gravity = 4;

    public static final int VPagerIndicator_vpi_indicatorType = 5;

    public static final int VPagerIndicator_vpi_length = 6;

    public static final int VPagerIndicator_vpi_num = 7;

    public static final int VPagerIndicator_vpi_radius = 8;

    public static final int VPagerIndicator_vpi_radius_selected = 9;

    public static final int VPagerIndicator_vpi_selected_color = 10;

    /**
     * Six consecutive style-reference attributes, with indices 0 to 5 in the same order as their
     * attr values.
     */
    public static final int[] ViewPagerIndicator = {
      2130969866, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871
    };

    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;

    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;

    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;

    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;

    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;

    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;

    private styleable() {}
  }

  /**
   * Ids of XML resources, read by id like the other kinds.
   */
  public static final class xml {
    public static final int network_security_config = 2132082693;

    public static final int provider_paths = 2132082694;

    private xml() {}
  }
}
