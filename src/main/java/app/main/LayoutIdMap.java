/*
 * Static lookup from layout keys to layout resource ids in R.layout, built once when the class
 * loads. Each key takes the form "layout/", then the resource name, then "_0". The 88 entries fall
 * into alphabetical groups: 8 activity, 11 dialog, 30 edb, 23 fragment, 1 item, 14 layout and 1
 * pop. A lookup with any other string, including a bare resource name, returns null.
 */
package app.main;

import com.zy.app.R;

import java.util.HashMap;

public abstract class LayoutIdMap {
    /**
     * Raw HashMap from String keys to Integer values, autoboxed from the R.layout ints. A get with
     * an unknown key returns null, and unboxing that null to int throws a NullPointerException.
     * The map is public and mutable after initialization.
     */
    public static final HashMap layoutIds;

    static {
        // Capacity 88 equals the entry count. HashMap rounds it up to a 128-slot table, whose
        // load-factor threshold of 0.75 is 96, so all 88 puts fit without a resize.
        layoutIds = new HashMap(88);
        // For example, activity_app_web becomes "layout/activity_app_web_0". A lookup must use
        // exactly this form, because a different suffix or a missing prefix misses. Keys are
        // written in alphabetical order, although the HashMap keeps no order.
        layoutIds.put("layout/activity_app_web_0", R.layout.activity_app_web);
        layoutIds.put("layout/activity_main_0", R.layout.activity_main);
        layoutIds.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
        layoutIds.put("layout/activity_news_detail2_0", R.layout.activity_news_detail2);
        layoutIds.put("layout/activity_pdf_0", R.layout.activity_pdf);
        layoutIds.put("layout/activity_search_0", R.layout.activity_search);
        layoutIds.put("layout/activity_start_up_0", R.layout.activity_start_up);
        layoutIds.put("layout/activity_translate_0", R.layout.activity_translate);
        // The eleven dialog layouts follow the eight activity layouts above.
        layoutIds.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
        layoutIds.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
        layoutIds.put("layout/dialog_camera_0", R.layout.dialog_camera);
        layoutIds.put("layout/dialog_choose_language_0", R.layout.dialog_choose_language);
        layoutIds.put("layout/dialog_login_0", R.layout.dialog_login);
        layoutIds.put("layout/dialog_news_0", R.layout.dialog_news);
        layoutIds.put("layout/dialog_news_comment_0", R.layout.dialog_news_comment);
        layoutIds.put("layout/dialog_pic_crop_0", R.layout.dialog_pic_crop);
        layoutIds.put("layout/dialog_share_0", R.layout.dialog_share);
        layoutIds.put("layout/dialog_show_comment_0", R.layout.dialog_show_comment);
        layoutIds.put("layout/dialog_tip_0", R.layout.dialog_tip);
        // The thirty edb layouts form the largest group. Any duplicate key in this file would
        // silently replace the earlier id, because put overwrites.
        layoutIds.put("layout/edb_embassy_item_0", R.layout.edb_embassy_item);
        layoutIds.put("layout/edb_food_head_0", R.layout.edb_food_head);
        layoutIds.put("layout/edb_item_img_1_v_1_text_0", R.layout.edb_item_img_1_v_1_text);
        layoutIds.put("layout/edb_love_item_0", R.layout.edb_love_item);
        layoutIds.put("layout/edb_msg_item_0", R.layout.edb_msg_item);
        layoutIds.put("layout/edb_my_comment_0", R.layout.edb_my_comment);
        layoutIds.put("layout/edb_my_history_date_0", R.layout.edb_my_history_date);
        layoutIds.put("layout/edb_my_history_item_0", R.layout.edb_my_history_item);
        layoutIds.put("layout/edb_news_carousel_item_0", R.layout.edb_news_carousel_item);
        layoutIds.put("layout/edb_news_class_0", R.layout.edb_news_class);
        layoutIds.put("layout/edb_news_detail_all_comment_0", R.layout.edb_news_detail_all_comment);
        layoutIds.put("layout/edb_news_detail_comment_0", R.layout.edb_news_detail_comment);
        layoutIds.put("layout/edb_news_detail_comment_child_0", R.layout.edb_news_detail_comment_child);
        layoutIds.put("layout/edb_news_detail_title_0", R.layout.edb_news_detail_title);
        layoutIds.put("layout/edb_news_img_text_0", R.layout.edb_news_img_text);
        layoutIds.put("layout/edb_news_img_text_big_0", R.layout.edb_news_img_text_big);
        layoutIds.put("layout/edb_news_loop_pager_0", R.layout.edb_news_loop_pager);
        layoutIds.put("layout/edb_news_pdf_0", R.layout.edb_news_pdf);
        layoutIds.put("layout/edb_news_small_card_0", R.layout.edb_news_small_card);
        layoutIds.put("layout/edb_news_text_0", R.layout.edb_news_text);
        layoutIds.put("layout/edb_news_topic_0", R.layout.edb_news_topic);
        layoutIds.put("layout/edb_pop_program_0", R.layout.edb_pop_program);
        layoutIds.put("layout/edb_search_result_0", R.layout.edb_search_result);
        layoutIds.put("layout/edb_share_item_0", R.layout.edb_share_item);
        layoutIds.put("layout/edb_shop_search_history_tag_0", R.layout.edb_shop_search_history_tag);
        layoutIds.put("layout/edb_study_abroad_item_0", R.layout.edb_study_abroad_item);
        layoutIds.put("layout/edb_trans_history_0", R.layout.edb_trans_history);
        layoutIds.put("layout/edb_trans_scene_0", R.layout.edb_trans_scene);
        layoutIds.put("layout/edb_trans_scene_child_0", R.layout.edb_trans_scene_child);
        layoutIds.put("layout/edb_translate_0", R.layout.edb_translate);
        // The twenty-three fragment layouts start here.
        layoutIds.put("layout/fragment_about_0", R.layout.fragment_about);
        layoutIds.put("layout/fragment_base_news_list_0", R.layout.fragment_base_news_list);
        layoutIds.put("layout/fragment_choose_language_0", R.layout.fragment_choose_language);
        layoutIds.put("layout/fragment_embassy_0", R.layout.fragment_embassy);
        layoutIds.put("layout/fragment_embassy_list_0", R.layout.fragment_embassy_list);
        layoutIds.put("layout/fragment_friendship_child_0", R.layout.fragment_friendship_child);
        layoutIds.put("layout/fragment_guide_0", R.layout.fragment_guide);
        layoutIds.put("layout/fragment_italy_banner_more_0", R.layout.fragment_italy_banner_more);
        layoutIds.put("layout/fragment_love_0", R.layout.fragment_love);
        layoutIds.put("layout/fragment_main_food_0", R.layout.fragment_main_food);
        layoutIds.put("layout/fragment_main_friendship_0", R.layout.fragment_main_friendship);
        layoutIds.put("layout/fragment_main_home_0", R.layout.fragment_main_home);
        layoutIds.put("layout/fragment_main_me_0", R.layout.fragment_main_me);
        layoutIds.put("layout/fragment_main_translate_0", R.layout.fragment_main_translate);
        layoutIds.put("layout/fragment_message_0", R.layout.fragment_message);
        layoutIds.put("layout/fragment_msg_comment_0", R.layout.fragment_msg_comment);
        layoutIds.put("layout/fragment_msg_good_0", R.layout.fragment_msg_good);
        layoutIds.put("layout/fragment_my_comment_0", R.layout.fragment_my_comment);
        layoutIds.put("layout/fragment_my_history_0", R.layout.fragment_my_history);
        layoutIds.put("layout/fragment_news_list_0", R.layout.fragment_news_list);
        layoutIds.put("layout/fragment_setup_0", R.layout.fragment_setup);
        layoutIds.put("layout/fragment_special_0", R.layout.fragment_special);
        layoutIds.put("layout/fragment_trans_scene_0", R.layout.fragment_trans_scene);
        // The single item entry sits between the fragment group and the layout group, placed there
        // by alphabetical order.
        layoutIds.put("layout/item_guide_0", R.layout.item_guide);
        // The fourteen layout entries run from here down to layout_translate_head.
        layoutIds.put("layout/layout_default_player_view_0", R.layout.layout_default_player_view);
        layoutIds.put("layout/layout_default_video_control_0", R.layout.layout_default_video_control);
        layoutIds.put("layout/layout_default_video_view_0", R.layout.layout_default_video_view);
        layoutIds.put("layout/layout_epoxy_view_0", R.layout.layout_epoxy_view);
        layoutIds.put("layout/layout_home_bar_0", R.layout.layout_home_bar);
        layoutIds.put("layout/layout_item_login_0", R.layout.layout_item_login);
        layoutIds.put("layout/layout_item_me_0", R.layout.layout_item_me);
        layoutIds.put("layout/layout_item_news_carousel_0", R.layout.layout_item_news_carousel);
        layoutIds.put("layout/layout_list_player_view_0", R.layout.layout_list_player_view);
        layoutIds.put("layout/layout_refresh_epoxy_0", R.layout.layout_refresh_epoxy);
        layoutIds.put("layout/layout_search_bar_0", R.layout.layout_search_bar);
        layoutIds.put("layout/layout_setup_item_0", R.layout.layout_setup_item);
        layoutIds.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
        layoutIds.put("layout/layout_translate_head_0", R.layout.layout_translate_head);
        // This is the last of the 88 entries. New layouts can be added up to the 96-entry
        // threshold before the capacity above stops preventing a resize during initialization.
        layoutIds.put("layout/pop_program_0", R.layout.pop_program);
    }
}
