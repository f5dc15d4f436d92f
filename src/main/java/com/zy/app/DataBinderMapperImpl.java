/*
 * Connects this app module's layout files to their generated data-binding classes. A static table
 * maps each R.layout resource id to a local index from 1 to 88. The single-view getDataBinder uses
 * that index to pick a case, checks the root view's tag against one fixed string, and constructs
 * the matching binding implementation. collectDependencies returns the mappers of three other
 * modules, which the Data Binding library consults alongside this one. getLayoutId and
 * convertBrIdToString answer from the LayoutIdMap and DataBindingIds tables instead. The table is
 * filled once during class initialization, and the methods here only read it.
 */
package com.zy.app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.widget.NoScrollViewPager;
import com.dq.base.widget.RoundBgEditTexView;
import com.dq.base.widget.ToolbarView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import app.main.DataBindingIds;
import app.main.LayoutIdMap;

/**
 * Every override is final. An instance keeps no fields of its own; each lookup reads the static
 * table below or the static maps in LayoutIdMap and DataBindingIds. Calls therefore don't depend
 * on which instance receives them or on the order in which they are made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are local indexes from 1 to 88, which appear as case
   * labels in getDataBinder. The initial capacity of 88 equals the number of puts below, so
   * filling the array never grows it. A get for an id that was never put returns SparseIntArray's
   * default of 0, and getDataBinder reads that as a layout outside this module. Because 0 means
   * absent, no entry may use 0 as its index.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(88);

  static {
    // Indexes start at 1 and follow the alphabetical order of the layout names: activity_,
    // dialog_, edb_, fragment_, item_, layout_, then pop_. Each number must equal the case label
    // in getDataBinder whose tag string names the same layout. If only one side changes, a valid
    // view either builds the wrong binding class or fails its tag check. If two layouts share an
    // index, one of them is sent to a case whose tag check it always fails.
    layoutIds.put(com.zy.app.R.layout.activity_app_web, 1);
    layoutIds.put(com.zy.app.R.layout.activity_main, 2);
    layoutIds.put(com.zy.app.R.layout.activity_news_detail, 3);
    layoutIds.put(com.zy.app.R.layout.activity_news_detail2, 4);
    layoutIds.put(com.zy.app.R.layout.activity_pdf, 5);
    layoutIds.put(com.zy.app.R.layout.activity_search, 6);
    layoutIds.put(com.zy.app.R.layout.activity_start_up, 7);
    layoutIds.put(com.zy.app.R.layout.activity_translate, 8);
    layoutIds.put(com.zy.app.R.layout.dialog_agreement, 9);
    layoutIds.put(com.zy.app.R.layout.dialog_app_update, 10);
    layoutIds.put(com.zy.app.R.layout.dialog_camera, 11);
    layoutIds.put(com.zy.app.R.layout.dialog_choose_language, 12);
    layoutIds.put(com.zy.app.R.layout.dialog_login, 13);
    layoutIds.put(com.zy.app.R.layout.dialog_news, 14);
    layoutIds.put(com.zy.app.R.layout.dialog_news_comment, 15);
    layoutIds.put(com.zy.app.R.layout.dialog_pic_crop, 16);
    layoutIds.put(com.zy.app.R.layout.dialog_share, 17);
    layoutIds.put(com.zy.app.R.layout.dialog_show_comment, 18);
    layoutIds.put(com.zy.app.R.layout.dialog_tip, 19);
    layoutIds.put(com.zy.app.R.layout.edb_embassy_item, 20);
    layoutIds.put(com.zy.app.R.layout.edb_food_head, 21);
    layoutIds.put(com.zy.app.R.layout.edb_item_img_1_v_1_text, 22);
    layoutIds.put(com.zy.app.R.layout.edb_love_item, 23);
    layoutIds.put(com.zy.app.R.layout.edb_msg_item, 24);
    layoutIds.put(com.zy.app.R.layout.edb_my_comment, 25);
    layoutIds.put(com.zy.app.R.layout.edb_my_history_date, 26);
    layoutIds.put(com.zy.app.R.layout.edb_my_history_item, 27);
    layoutIds.put(com.zy.app.R.layout.edb_news_carousel_item, 28);
    layoutIds.put(com.zy.app.R.layout.edb_news_class, 29);
    layoutIds.put(com.zy.app.R.layout.edb_news_detail_all_comment, 30);
    layoutIds.put(com.zy.app.R.layout.edb_news_detail_comment, 31);
    layoutIds.put(com.zy.app.R.layout.edb_news_detail_comment_child, 32);
    layoutIds.put(com.zy.app.R.layout.edb_news_detail_title, 33);
    layoutIds.put(com.zy.app.R.layout.edb_news_img_text, 34);
    layoutIds.put(com.zy.app.R.layout.edb_news_img_text_big, 35);
    layoutIds.put(com.zy.app.R.layout.edb_news_loop_pager, 36);
    layoutIds.put(com.zy.app.R.layout.edb_news_pdf, 37);
    layoutIds.put(com.zy.app.R.layout.edb_news_small_card, 38);
    layoutIds.put(com.zy.app.R.layout.edb_news_text, 39);
    layoutIds.put(com.zy.app.R.layout.edb_news_topic, 40);
    layoutIds.put(com.zy.app.R.layout.edb_pop_program, 41);
    layoutIds.put(com.zy.app.R.layout.edb_search_result, 42);
    layoutIds.put(com.zy.app.R.layout.edb_share_item, 43);
    layoutIds.put(com.zy.app.R.layout.edb_shop_search_history_tag, 44);
    layoutIds.put(com.zy.app.R.layout.edb_study_abroad_item, 45);
    layoutIds.put(com.zy.app.R.layout.edb_trans_history, 46);
    layoutIds.put(com.zy.app.R.layout.edb_trans_scene, 47);
    layoutIds.put(com.zy.app.R.layout.edb_trans_scene_child, 48);
    layoutIds.put(com.zy.app.R.layout.edb_translate, 49);
    // fragment_about, at index 50, is the last entry the first switch in getDataBinder handles.
    // From fragment_base_news_list at 51 onward, entries are handled by the second switch behind
    // the greater-than-50 guard. Renumbering entries around this point therefore moves layouts
    // between the two switches.
    layoutIds.put(com.zy.app.R.layout.fragment_about, 50);
    layoutIds.put(com.zy.app.R.layout.fragment_base_news_list, 51);
    layoutIds.put(com.zy.app.R.layout.fragment_choose_language, 52);
    layoutIds.put(com.zy.app.R.layout.fragment_embassy, 53);
    layoutIds.put(com.zy.app.R.layout.fragment_embassy_list, 54);
    layoutIds.put(com.zy.app.R.layout.fragment_friendship_child, 55);
    layoutIds.put(com.zy.app.R.layout.fragment_guide, 56);
    layoutIds.put(com.zy.app.R.layout.fragment_italy_banner_more, 57);
    layoutIds.put(com.zy.app.R.layout.fragment_love, 58);
    layoutIds.put(com.zy.app.R.layout.fragment_main_food, 59);
    layoutIds.put(com.zy.app.R.layout.fragment_main_friendship, 60);
    layoutIds.put(com.zy.app.R.layout.fragment_main_home, 61);
    layoutIds.put(com.zy.app.R.layout.fragment_main_me, 62);
    layoutIds.put(com.zy.app.R.layout.fragment_main_translate, 63);
    layoutIds.put(com.zy.app.R.layout.fragment_message, 64);
    layoutIds.put(com.zy.app.R.layout.fragment_msg_comment, 65);
    layoutIds.put(com.zy.app.R.layout.fragment_msg_good, 66);
    layoutIds.put(com.zy.app.R.layout.fragment_my_comment, 67);
    layoutIds.put(com.zy.app.R.layout.fragment_my_history, 68);
    layoutIds.put(com.zy.app.R.layout.fragment_news_list, 69);
    layoutIds.put(com.zy.app.R.layout.fragment_setup, 70);
    layoutIds.put(com.zy.app.R.layout.fragment_special, 71);
    layoutIds.put(com.zy.app.R.layout.fragment_trans_scene, 72);
    layoutIds.put(com.zy.app.R.layout.item_guide, 73);
    layoutIds.put(com.zy.app.R.layout.layout_default_player_view, 74);
    layoutIds.put(com.zy.app.R.layout.layout_default_video_control, 75);
    layoutIds.put(com.zy.app.R.layout.layout_default_video_view, 76);
    layoutIds.put(com.zy.app.R.layout.layout_epoxy_view, 77);
    layoutIds.put(com.zy.app.R.layout.layout_home_bar, 78);
    layoutIds.put(com.zy.app.R.layout.layout_item_login, 79);
    layoutIds.put(com.zy.app.R.layout.layout_item_me, 80);
    layoutIds.put(com.zy.app.R.layout.layout_item_news_carousel, 81);
    layoutIds.put(com.zy.app.R.layout.layout_list_player_view, 82);
    layoutIds.put(com.zy.app.R.layout.layout_refresh_epoxy, 83);
    layoutIds.put(com.zy.app.R.layout.layout_search_bar, 84);
    layoutIds.put(com.zy.app.R.layout.layout_setup_item, 85);
    layoutIds.put(com.zy.app.R.layout.layout_toolbar, 86);
    layoutIds.put(com.zy.app.R.layout.layout_translate_head, 87);
    // pop_program takes 88, which is the highest index and the last case of the second switch. A
    // layout added after it needs both a put here and a matching case there. It would also exceed
    // the capacity of 88 given above, so the array would grow.
    layoutIds.put(com.zy.app.R.layout.pop_program, 88);
  }

  /**
   * Builds a new list on each call naming three other mappers: the Data Binding library's
   * baseAdapters mapper, Epoxy's data-binding mapper and the com.dq.base mapper. These resolve
   * binding classes and ids for layouts and variables that their own modules define. That is why a
   * layout missing from this class's table can still be bound, even though getDataBinder returns
   * null for it.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 fits the three adds below exactly.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.dq.base.DataBinderMapperImpl());
    // A new ArrayList and new mapper instances are created on every call. Changing the returned
    // list affects no other caller.
    return result;
  }

  /**
   * Builds the binding for a layout inflated under a single root view. The result is null when
   * layoutId is not one of this table's 88 layouts. A RuntimeException is thrown when the root
   * view has no tag. An IllegalArgumentException is thrown when the tag differs from the one
   * string expected for that layout. Each successful call constructs a new binding implementation
   * from the given component and view, so nothing is cached between calls.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the local index. For example, R.layout.activity_pdf gives 5,
    // while a layout id from another module is not in the table and gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a positive index goes on to the tag check and the switches. An index of 0 skips all of
    // them and reaches the final return of null, so unknown layouts never touch the view.
    if(localizedLayoutId > 0) {
      // Each case compares the root view's tag with one fixed string, so the tag is read once here
      // and shared by all of them.
      final Object tag = view.getTag();
      // A missing tag fails at once with a RuntimeException, before any case runs. This can only
      // happen for a layout that is in the table, because an unknown layoutId never reaches this
      // point.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Handles indexes 1 to 50. Each case here either returns a binding or throws. Control leaves
      // this switch without a result only when the index is above 50.
      switch(localizedLayoutId) {
        // This pattern holds for every case. equals is called on the string literal, so a tag that
        // is not a String, such as an Integer, compares unequal and ends in the exception below
        // rather than a ClassCastException. On a match, the caller's component and view are passed
        // unchanged to the constructor.
        case  1: {
          if("layout/activity_app_web_0".equals(tag)) {
            return new com.zy.app.databinding.ActivityAppWebBindingImpl(component, view);
          }
          // The message names the layout that was expected and includes the tag that was received.
          // A view passed with the wrong layoutId is therefore visible from the exception alone.
          throw new IllegalArgumentException("The tag for activity_app_web is invalid. Received: " + tag);
        }
        case  2: {
          // The expected tag is built as "layout/", then the layout name from the table, then
          // "_0", as "layout/activity_main_0" shows. Every case uses this form. Renaming a layout
          // means changing its table entry, its case string, its message and its binding class
          // name together.
          if("layout/activity_main_0".equals(tag)) {
            return new com.zy.app.databinding.ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_news_detail_0".equals(tag)) {
            return new com.zy.app.databinding.ActivityNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_news_detail2_0".equals(tag)) {
            return new com.zy.app.databinding.ActivityNewsDetail2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail2 is invalid. Received: " + tag);
        }
        // Worked example: getDataBinder(component, view, R.layout.activity_pdf) arrives here with
        // index 5. A view tagged "layout/activity_pdf_0" returns a new ActivityPdfBindingImpl. A
        // view tagged "layout/activity_main_0" throws IllegalArgumentException naming
        // activity_pdf, because it belongs to case 2.
        case  5: {
          if("layout/activity_pdf_0".equals(tag)) {
            return new com.zy.app.databinding.ActivityPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_search_0".equals(tag)) {
            return new com.zy.app.databinding.ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_start_up_0".equals(tag)) {
            return new com.zy.app.databinding.ActivityStartUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_up is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_translate_0".equals(tag)) {
            return new com.zy.app.databinding.ActivityTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_translate is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/dialog_agreement_0".equals(tag)) {
            return new com.zy.app.databinding.DialogAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/dialog_app_update_0".equals(tag)) {
            return new com.zy.app.databinding.DialogAppUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/dialog_camera_0".equals(tag)) {
            return new com.zy.app.databinding.DialogCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_camera is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/dialog_choose_language_0".equals(tag)) {
            return new com.zy.app.databinding.DialogChooseLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_language is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/dialog_login_0".equals(tag)) {
            return new com.zy.app.databinding.DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/dialog_news_0".equals(tag)) {
            return new com.zy.app.databinding.DialogNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_news is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/dialog_news_comment_0".equals(tag)) {
            return new com.zy.app.databinding.DialogNewsCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_news_comment is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/dialog_pic_crop_0".equals(tag)) {
            return new com.zy.app.databinding.DialogPicCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pic_crop is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/dialog_share_0".equals(tag)) {
            return new com.zy.app.databinding.DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/dialog_show_comment_0".equals(tag)) {
            return new com.zy.app.databinding.DialogShowCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_comment is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/dialog_tip_0".equals(tag)) {
            return new com.zy.app.databinding.DialogTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/edb_embassy_item_0".equals(tag)) {
            return new com.zy.app.databinding.EdbEmbassyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_embassy_item is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/edb_food_head_0".equals(tag)) {
            return new com.zy.app.databinding.EdbFoodHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_food_head is invalid. Received: " + tag);
        }
        case  22: {
          // The binding class name is the layout name in camel case with its digit segments kept.
          // For example, edb_item_img_1_v_1_text becomes EdbItemImg1V1TextBindingImpl.
          if("layout/edb_item_img_1_v_1_text_0".equals(tag)) {
            return new com.zy.app.databinding.EdbItemImg1V1TextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_item_img_1_v_1_text is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/edb_love_item_0".equals(tag)) {
            return new com.zy.app.databinding.EdbLoveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_love_item is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/edb_msg_item_0".equals(tag)) {
            return new com.zy.app.databinding.EdbMsgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_msg_item is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/edb_my_comment_0".equals(tag)) {
            return new com.zy.app.databinding.EdbMyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_my_comment is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/edb_my_history_date_0".equals(tag)) {
            return new com.zy.app.databinding.EdbMyHistoryDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_my_history_date is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/edb_my_history_item_0".equals(tag)) {
            return new com.zy.app.databinding.EdbMyHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_my_history_item is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/edb_news_carousel_item_0".equals(tag)) {
            return new com.zy.app.databinding.EdbNewsCarouselItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_news_carousel_item is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/edb_news_class_0".equals(tag)) {
            return new com.zy.app.databinding.EdbNewsClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_news_class is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/edb_news_detail_all_comment_0".equals(tag)) {
            return new com.zy.app.databinding.EdbNewsDetailAllCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_news_detail_all_comment is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/edb_news_detail_comment_0".equals(tag)) {
            return new com.zy.app.databinding.EdbNewsDetailCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_news_detail_comment is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/edb_news_detail_comment_child_0".equals(tag)) {
            return new com.zy.app.databinding.EdbNewsDetailCommentChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_news_detail_comment_child is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/edb_news_detail_title_0".equals(tag)) {
            return new com.zy.app.databinding.EdbNewsDetailTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_news_detail_title is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/edb_news_img_text_0".equals(tag)) {
            return new com.zy.app.databinding.EdbNewsImgTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_news_img_text is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/edb_news_img_text_big_0".equals(tag)) {
            return new com.zy.app.databinding.EdbNewsImgTextBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_news_img_text_big is invalid. Received: " + tag);
        }
        case  36: {
          if("layout/edb_news_loop_pager_0".equals(tag)) {
            return new com.zy.app.databinding.EdbNewsLoopPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_news_loop_pager is invalid. Received: " + tag);
        }
        case  37: {
          if("layout/edb_news_pdf_0".equals(tag)) {
            return new com.zy.app.databinding.EdbNewsPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_news_pdf is invalid. Received: " + tag);
        }
        case  38: {
          if("layout/edb_news_small_card_0".equals(tag)) {
            return new com.zy.app.databinding.EdbNewsSmallCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_news_small_card is invalid. Received: " + tag);
        }
        case  39: {
          if("layout/edb_news_text_0".equals(tag)) {
            return new com.zy.app.databinding.EdbNewsTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_news_text is invalid. Received: " + tag);
        }
        case  40: {
          if("layout/edb_news_topic_0".equals(tag)) {
            return new com.zy.app.databinding.EdbNewsTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_news_topic is invalid. Received: " + tag);
        }
        case  41: {
          if("layout/edb_pop_program_0".equals(tag)) {
            return new com.zy.app.databinding.EdbPopProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_pop_program is invalid. Received: " + tag);
        }
        case  42: {
          if("layout/edb_search_result_0".equals(tag)) {
            return new com.zy.app.databinding.EdbSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_search_result is invalid. Received: " + tag);
        }
        case  43: {
          if("layout/edb_share_item_0".equals(tag)) {
            return new com.zy.app.databinding.EdbShareItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_share_item is invalid. Received: " + tag);
        }
        case  44: {
          if("layout/edb_shop_search_history_tag_0".equals(tag)) {
            return new com.zy.app.databinding.EdbShopSearchHistoryTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_shop_search_history_tag is invalid. Received: " + tag);
        }
        case  45: {
          if("layout/edb_study_abroad_item_0".equals(tag)) {
            return new com.zy.app.databinding.EdbStudyAbroadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_study_abroad_item is invalid. Received: " + tag);
        }
        case  46: {
          if("layout/edb_trans_history_0".equals(tag)) {
            return new com.zy.app.databinding.EdbTransHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_trans_history is invalid. Received: " + tag);
        }
        case  47: {
          if("layout/edb_trans_scene_0".equals(tag)) {
            return new com.zy.app.databinding.EdbTransSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_trans_scene is invalid. Received: " + tag);
        }
        case  48: {
          if("layout/edb_trans_scene_child_0".equals(tag)) {
            return new com.zy.app.databinding.EdbTransSceneChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_trans_scene_child is invalid. Received: " + tag);
        }
        case  49: {
          if("layout/edb_translate_0".equals(tag)) {
            return new com.zy.app.databinding.EdbTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edb_translate is invalid. Received: " + tag);
        }
        // fragment_about is the last case of the first switch. Indexes 51 to 88 match none of its
        // labels and fall through to the guard below.
        case  50: {
          if("layout/fragment_about_0".equals(tag)) {
            return new com.zy.app.databinding.FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
      }
      // Indexes 51 to 88 are handled by a second switch. Any index that reaches this line is
      // already known to be above 50, because every index from 1 to 50 returned or threw above.
      // The guard only restates that range.
      if(localizedLayoutId > 50) {
        switch(localizedLayoutId) {
          // The cases in this switch use the same tag check and the same exception as those in the
          // first switch.
          case  51: {
            if("layout/fragment_base_news_list_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentBaseNewsListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_base_news_list is invalid. Received: " + tag);
          }
          case  52: {
            if("layout/fragment_choose_language_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentChooseLanguageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_choose_language is invalid. Received: " + tag);
          }
          case  53: {
            if("layout/fragment_embassy_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentEmbassyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_embassy is invalid. Received: " + tag);
          }
          case  54: {
            if("layout/fragment_embassy_list_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentEmbassyListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_embassy_list is invalid. Received: " + tag);
          }
          case  55: {
            if("layout/fragment_friendship_child_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentFriendshipChildBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_friendship_child is invalid. Received: " + tag);
          }
          case  56: {
            if("layout/fragment_guide_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentGuideBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
          }
          case  57: {
            if("layout/fragment_italy_banner_more_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentItalyBannerMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_italy_banner_more is invalid. Received: " + tag);
          }
          case  58: {
            if("layout/fragment_love_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentLoveBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_love is invalid. Received: " + tag);
          }
          case  59: {
            if("layout/fragment_main_food_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentMainFoodBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_main_food is invalid. Received: " + tag);
          }
          case  60: {
            if("layout/fragment_main_friendship_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentMainFriendshipBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_main_friendship is invalid. Received: " + tag);
          }
          case  61: {
            if("layout/fragment_main_home_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentMainHomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
          }
          case  62: {
            if("layout/fragment_main_me_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentMainMeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_main_me is invalid. Received: " + tag);
          }
          case  63: {
            if("layout/fragment_main_translate_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentMainTranslateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_main_translate is invalid. Received: " + tag);
          }
          case  64: {
            if("layout/fragment_message_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
          }
          case  65: {
            if("layout/fragment_msg_comment_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentMsgCommentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_msg_comment is invalid. Received: " + tag);
          }
          case  66: {
            if("layout/fragment_msg_good_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentMsgGoodBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_msg_good is invalid. Received: " + tag);
          }
          case  67: {
            if("layout/fragment_my_comment_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentMyCommentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_comment is invalid. Received: " + tag);
          }
          case  68: {
            if("layout/fragment_my_history_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentMyHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_history is invalid. Received: " + tag);
          }
          case  69: {
            if("layout/fragment_news_list_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentNewsListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
          }
          case  70: {
            if("layout/fragment_setup_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentSetupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_setup is invalid. Received: " + tag);
          }
          case  71: {
            if("layout/fragment_special_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentSpecialBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_special is invalid. Received: " + tag);
          }
          case  72: {
            if("layout/fragment_trans_scene_0".equals(tag)) {
              return new com.zy.app.databinding.FragmentTransSceneBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_trans_scene is invalid. Received: " + tag);
          }
          case  73: {
            if("layout/item_guide_0".equals(tag)) {
              return new com.zy.app.databinding.ItemGuideBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide is invalid. Received: " + tag);
          }
          case  74: {
            // The layout_ entries from 74 to 87 follow the same rule: the case string begins
            // "layout/layout_", because the prefix "layout/" comes before a layout name that
            // itself starts with layout_.
            if("layout/layout_default_player_view_0".equals(tag)) {
              return new com.zy.app.databinding.LayoutDefaultPlayerViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_default_player_view is invalid. Received: " + tag);
          }
          case  75: {
            if("layout/layout_default_video_control_0".equals(tag)) {
              return new com.zy.app.databinding.LayoutDefaultVideoControlBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_default_video_control is invalid. Received: " + tag);
          }
          case  76: {
            if("layout/layout_default_video_view_0".equals(tag)) {
              return new com.zy.app.databinding.LayoutDefaultVideoViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_default_video_view is invalid. Received: " + tag);
          }
          case  77: {
            if("layout/layout_epoxy_view_0".equals(tag)) {
              return new com.zy.app.databinding.LayoutEpoxyViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_epoxy_view is invalid. Received: " + tag);
          }
          case  78: {
            if("layout/layout_home_bar_0".equals(tag)) {
              return new com.zy.app.databinding.LayoutHomeBarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_home_bar is invalid. Received: " + tag);
          }
          case  79: {
            if("layout/layout_item_login_0".equals(tag)) {
              return new com.zy.app.databinding.LayoutItemLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_login is invalid. Received: " + tag);
          }
          case  80: {
            if("layout/layout_item_me_0".equals(tag)) {
              return new com.zy.app.databinding.LayoutItemMeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_me is invalid. Received: " + tag);
          }
          case  81: {
            if("layout/layout_item_news_carousel_0".equals(tag)) {
              return new com.zy.app.databinding.LayoutItemNewsCarouselBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_news_carousel is invalid. Received: " + tag);
          }
          case  82: {
            if("layout/layout_list_player_view_0".equals(tag)) {
              return new com.zy.app.databinding.LayoutListPlayerViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_list_player_view is invalid. Received: " + tag);
          }
          case  83: {
            if("layout/layout_refresh_epoxy_0".equals(tag)) {
              return new com.zy.app.databinding.LayoutRefreshEpoxyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_refresh_epoxy is invalid. Received: " + tag);
          }
          case  84: {
            if("layout/layout_search_bar_0".equals(tag)) {
              return new com.zy.app.databinding.LayoutSearchBarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_search_bar is invalid. Received: " + tag);
          }
          case  85: {
            if("layout/layout_setup_item_0".equals(tag)) {
              return new com.zy.app.databinding.LayoutSetupItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_setup_item is invalid. Received: " + tag);
          }
          case  86: {
            if("layout/layout_toolbar_0".equals(tag)) {
              return new com.zy.app.databinding.LayoutToolbarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
          }
          case  87: {
            if("layout/layout_translate_head_0".equals(tag)) {
              return new com.zy.app.databinding.LayoutTranslateHeadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_translate_head is invalid. Received: " + tag);
          }
          // Index 88 is the last case. A positive index above 88 cannot come from the table as it
          // is filled above. If one did occur, it would match no case and fall through to return
          // null.
          case  88: {
            if("layout/pop_program_0".equals(tag)) {
              return new com.zy.app.databinding.PopProgramBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for pop_program is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached when layoutId is not in the table (index 0), or when a positive index matches no
    // case in either switch. Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Variant for layouts whose content comes as several root views. It checks the array, looks up
   * the index and requires the first view to carry a tag. No case builds a binding here, so every
   * call that doesn't throw returns null, whether or not the layout is in the table.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table lookup as the single-view method. An unknown layout gives 0 and skips
    // the tag check, so a view without a tag is rejected only for this module's own layouts.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null is returned for every input that passes the checks above.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to a layout id, answered from LayoutIdMap.layoutIds
   * rather than from this class's layoutIds array. It returns 0 for a null tag and for a tag the
   * map doesn't hold, so callers can treat 0 as "unknown", as the table above does.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Null is rejected up front, so it is never passed to the map lookup.
    if (tag == null) {
      return 0;
    }
    // The cast expects LayoutIdMap to store Integer values. The value stays boxed here so that a
    // missing entry shows up as null instead of a number.
    Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
    // Unboxing happens only after the null check, because unboxing a null Integer throws
    // NullPointerException. For example, a tag absent from the map gives null here, and 0 is
    // returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name by reading DataBindingIds.bindingVariables at
   * localId and casting the entry to String. This method adds no range or null check of its own,
   * so the result for an id the table lacks depends on that table.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return (String) DataBindingIds.bindingVariables.get(localId);
  }
}
