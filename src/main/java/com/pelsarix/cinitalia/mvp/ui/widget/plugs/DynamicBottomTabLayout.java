/*
 * Rebuilds this layout's children as bottom navigation tabs from a list of BottomTab entries.
 * updateView copies the list into a field, removes the old children, and inflates one
 * RelativeLayout per entry whose RadioButton takes the entry's id, text, dp text size and the
 * caller's checked-change listener. The first tab is checked, each tab gets equal weight, and
 * entries marked as big icons get a 58dp button and tab height with a transparent background. When
 * both image URLs are present they are passed to DrawableProvider.addSelectorFromNet together with
 * the big-icon flag.
 */
package com.pelsarix.cinitalia.mvp.ui.widget.plugs;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.ui.activity.MainActivity;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.BottomTab;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.DeviceUtils;
import me.jessyan.art.utils.DrawableProvider;

/**
 * ================================================
 * 动态改变 首屏tab 的背景和字体大小
 * 以及增加 底部按钮 个数
 *
 */

public class DynamicBottomTabLayout extends LinearLayout{

    /**
     * Replaced on each non-null updateView call; the caller's list is copied, so later changes to
     * that list do not reach this field.
     */
    private List<BottomTab> mBottomTabList = new ArrayList<>();

    public DynamicBottomTabLayout(Context context) {
        super(context);
    }

    public DynamicBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateView(final Context context, List<BottomTab> bottomTabs, CompoundButton.OnCheckedChangeListener onCheckedChangeListener){
        // A null list leaves both the current tabs and the stored list untouched.
        if(null == bottomTabs){
            return;
        }
        mBottomTabList.clear();
        mBottomTabList.addAll(bottomTabs);
        // An empty list clears the stored list but keeps the old tab views, because removeAllViews
        // only runs when there is at least one tab.
        if(mBottomTabList.size() > 0){
            removeAllViews();
            // Counts only the first pass; after it the value stays at 1, so exactly one button is
            // checked here.
            int firstItem = 0;
            for(BottomTab bottomTab : mBottomTabList){
                // Inflated with no root, so the root's own params are lost; tabParams supplies them
                // in addView.
                RelativeLayout btLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.bottom_tab_button, null);
                RadioButton bottomtabButton = (RadioButton)btLayout.findViewById(R.id.bottom_tab_tv);
                // The button's id is replaced with the tab's id, so the shared listener can tell
                // tabs apart by the button it receives.
                bottomtabButton.setId(bottomTab.getResId());
                bottomtabButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bottomTab.getTxtSize());//设置字体大小
                bottomtabButton.setText(bottomTab.getTitle());
                bottomtabButton.setGravity(Gravity.CENTER_HORIZONTAL);
                bottomtabButton.setBackgroundColor(getResources().getColor(com.pelsarix.cinitalia.R.color.white));
                bottomtabButton.setOnCheckedChangeListener(onCheckedChangeListener);
                // The listener is already set, so if this check changes the state,
                // onCheckedChangeListener fires during updateView.
                if(firstItem == 0){
                    bottomtabButton.setChecked(true);
                    firstItem++;
                }

                // In a horizontal layout, zero width with weight 1 splits the width evenly: with 4
                // tabs each gets a quarter.
                RadioGroup.LayoutParams tabParams = new RadioGroup.LayoutParams(0, LayoutParams.WRAP_CONTENT);
                tabParams.weight = 1;
                tabParams.gravity = Gravity.BOTTOM;
                tabParams.bottomMargin = DeviceUtils.dpToPixel(context, 8);

                boolean isBigIcon = false;//是否长形的大图
                // These are the RelativeLayout params from the inflated layout file, changed in
                // place before addView so the next layout uses them.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomtabButton.getLayoutParams();
                // Any other getBigIcon value keeps the inflated width and a WRAP_CONTENT tab
                // height.
                if(bottomTab.getBigIcon() == MainActivity.BOTTOM_NAVI_NORMAL_ICON){
                    layoutParams.width = LayoutParams.MATCH_PARENT;
                }else if(bottomTab.getBigIcon() == MainActivity.BOTTOM_NAVI_BIG_ICON){
                    isBigIcon = true;
                    // Big icons get a 58dp wide button inside a 58dp tall tab, and the white
                    // background set above is cleared.
                    layoutParams.width = DeviceUtils.dpToPixel(context, 58);
                    tabParams.height = DeviceUtils.dpToPixel(context, 58);
                    bottomtabButton.setBackgroundColor(Color.TRANSPARENT);
                }
                addView(btLayout, tabParams);
                // Drawables are attached only when both URLs are non-empty; with either missing,
                // the button keeps its inflated look.
                if(!TextUtils.isEmpty(bottomTab.getNormalDrawableUrl()) && !TextUtils.isEmpty(bottomTab.getSelectedDrawableUrl())) {
                    DrawableProvider.addSelectorFromNet(context.getApplicationContext(), bottomTab.getNormalDrawableUrl(), bottomTab.getSelectedDrawableUrl(), bottomtabButton, isBigIcon);
                }
            }
        }
    }
}
