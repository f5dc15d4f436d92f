/*
 * Binds views from an inflated layout into the fields of a MineFragment, and later clears them.
 * The constructor looks up each resource id under the given root view through Butterknife's Utils
 * helpers and stores the result on the fragment. unbind nulls those same fields and drops the
 * reference to the fragment. Binding must happen before the fragment reads any of these fields,
 * and unbind can succeed only once per binding object.
 */
package com.pelsarix.cinitalia.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment from construction until unbind; null means the bindings were already
   * cleared, which unbind checks before doing anything.
   */
  private MineFragment target;

  /**
   * Every lookup here is required: the helper throws if the id is not found under source. The
   * quoted description names the field in that error. A failure stops the constructor partway, so
   * fields assigned earlier stay set.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // The typed variant also casts the found view to the given class, so a layout whose view has a
    // different widget type fails here rather than at first use.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.mine_root_layout, "field 'mRootLayout'", RelativeLayout.class);
    // Untyped lookups such as this one, and the three divider fields, are stored as plain View, so
    // only View methods apply to them.
    target.restArea = Utils.findRequiredView(source, R.id.rest_area, "field 'restArea'");
    target.mLayoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'mLayoutHead'", RelativeLayout.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mUserNameTv'", TextView.class);
    target.mHeaderIv = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mHeaderIv'", ImageView.class);
    target.mFavRl = Utils.findRequiredViewAsType(source, R.id.setting_fav_rl, "field 'mFavRl'", RelativeLayout.class);
    target.mSettingExitTv = Utils.findRequiredViewAsType(source, R.id.setting_exit_title, "field 'mSettingExitTv'", TextView.class);
    target.mSettingMsgRL = Utils.findRequiredViewAsType(source, R.id.setting_msg_rl, "field 'mSettingMsgRL'", RelativeLayout.class);
    target.mSettingUpdateRL = Utils.findRequiredViewAsType(source, R.id.setting_update_rl, "field 'mSettingUpdateRL'", RelativeLayout.class);
    target.mSettingUpdateDivider = Utils.findRequiredView(source, R.id.setting_update_divider, "field 'mSettingUpdateDivider'");
    target.mSettingExitRL = Utils.findRequiredViewAsType(source, R.id.setting_exit_rl, "field 'mSettingExitRL'", RelativeLayout.class);
    target.mSettingExitDivider = Utils.findRequiredView(source, R.id.setting_exit_divider, "field 'mSettingExitDivider'");
    target.mSettingThemeRL = Utils.findRequiredViewAsType(source, R.id.setting_theme_rl, "field 'mSettingThemeRL'", RelativeLayout.class);
    target.mSettingClearRL = Utils.findRequiredViewAsType(source, R.id.setting_clear_rl, "field 'mSettingClearRL'", RelativeLayout.class);
    target.mSettingDeleteUserRL = Utils.findRequiredViewAsType(source, R.id.setting_delete_user_rl, "field 'mSettingDeleteUserRL'", RelativeLayout.class);
    target.mSettingDeleteUserDivider = Utils.findRequiredView(source, R.id.setting_delete_user_divider, "field 'mSettingDeleteUserDivider'");
    // The language choices live in a RecyclerView; bound like the others, with no adapter set
    // here.
    target.mSettingLangList = Utils.findRequiredViewAsType(source, R.id.setting_lang_list, "field 'mSettingLangList'", RecyclerView.class);
    target.mSettingSelectLangRL = Utils.findRequiredViewAsType(source, R.id.setting_lang_rl, "field 'mSettingSelectLangRL'", RelativeLayout.class);
    target.mSettingSelectLangArrow = Utils.findRequiredViewAsType(source, R.id.setting_lang_iv_arrow_r, "field 'mSettingSelectLangArrow'", ImageView.class);
    target.mSettingAboutRL = Utils.findRequiredViewAsType(source, R.id.setting_about_rl, "field 'mSettingAboutRL'", RelativeLayout.class);
    target.chooseLangIv = Utils.findRequiredViewAsType(source, R.id.setting_chose_chinese_icon_iv, "field 'chooseLangIv'", ImageView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.setting_clear_tv_tip, "field 'tvCache'", TextView.class);
    target.updateTip = Utils.findRequiredViewAsType(source, R.id.setting_update_tv_tip, "field 'updateTip'", TextView.class);
    target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'ivRedDot'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field before the clears means a second call
    // sees null and throws IllegalStateException.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here, one for one, so the fragment keeps no
    // views after unbind. A field added to the constructor needs a matching line in this list.
    target.mRootLayout = null;
    target.restArea = null;
    target.mLayoutHead = null;
    target.subtitle = null;
    target.mUserNameTv = null;
    target.mHeaderIv = null;
    target.mFavRl = null;
    target.mSettingExitTv = null;
    target.mSettingMsgRL = null;
    target.mSettingUpdateRL = null;
    target.mSettingUpdateDivider = null;
    target.mSettingExitRL = null;
    target.mSettingExitDivider = null;
    target.mSettingThemeRL = null;
    target.mSettingClearRL = null;
    target.mSettingDeleteUserRL = null;
    target.mSettingDeleteUserDivider = null;
    target.mSettingLangList = null;
    target.mSettingSelectLangRL = null;
    target.mSettingSelectLangArrow = null;
    target.mSettingAboutRL = null;
    target.chooseLangIv = null;
    target.tvCache = null;
    target.updateTip = null;
    target.ivRedDot = null;
  }
}
