/*
 * Maps layout resource ids to the data binding classes of this module. A static table turns each
 * of the nine layout ids into a small local index. getDataBinder switches on that index, checks
 * the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * BindingImpl. getLayoutId does the reverse lookup from tag to layout id, and convertBrIdToString
 * turns a variable id into its name. collectDependencies returns the mappers of the two libraries
 * whose layouts are resolved alongside these.
 */
package com.dq.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dq.base.databinding.ActivityQrcodeBindingImpl;
import com.dq.base.databinding.ActivityWebBindingImpl;
import com.dq.base.databinding.ActivityWxQrcodeAuthBindingImpl;
import com.dq.base.databinding.EdbItemEmptyBindingImpl;
import com.dq.base.databinding.EdbItemMoreBindingImpl;
import com.dq.base.databinding.LayoutDefaultToolbarBindingImpl;
import com.dq.base.databinding.LayoutEpoxyViewBindingImpl;
import com.dq.base.databinding.LayoutItemBaseBannerBindingImpl;
import com.dq.base.databinding.LayoutListViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYQRCODE = 1;

  private static final int LAYOUT_ACTIVITYWEB = 2;

  private static final int LAYOUT_ACTIVITYWXQRCODEAUTH = 3;

  private static final int LAYOUT_EDBITEMEMPTY = 4;

  private static final int LAYOUT_EDBITEMMORE = 5;

  private static final int LAYOUT_LAYOUTDEFAULTTOOLBAR = 6;

  private static final int LAYOUT_LAYOUTEPOXYVIEW = 7;

  private static final int LAYOUT_LAYOUTITEMBASEBANNER = 8;

  private static final int LAYOUT_LAYOUTLISTVIEW = 9;

  /**
   * The capacity of 9 matches the nine layouts; SparseIntArray.get returns 0 for a missing key,
   * which is why the local indices start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_qrcode_auth, LAYOUT_ACTIVITYWXQRCODEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edb_item_empty, LAYOUT_EDBITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edb_item_more, LAYOUT_EDBITEMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_default_toolbar, LAYOUT_LAYOUTDEFAULTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_epoxy_view, LAYOUT_LAYOUTEPOXYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_base_banner, LAYOUT_LAYOUTITEMBASEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_view, LAYOUT_LAYOUTLISTVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id not in the table gives 0 here, skips the switch and ends in null, leaving it for
    // another mapper to handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view without a tag cannot be matched to a variant, so it is rejected with
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYQRCODE: {
          // Each case accepts only its "_0" tag; any other tag throws IllegalArgumentException
          // that names the layout and the tag it received.
          if ("layout/activity_qrcode_0".equals(tag)) {
            return new ActivityQrcodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYWXQRCODEAUTH: {
          if ("layout/activity_wx_qrcode_auth_0".equals(tag)) {
            return new ActivityWxQrcodeAuthBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_qrcode_auth is invalid. Received: " + tag);
        }
        case LAYOUT_EDBITEMEMPTY: {
          if ("layout/edb_item_empty_0".equals(tag)) {
            return new EdbItemEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edb_item_empty is invalid. Received: " + tag);
        }
        case LAYOUT_EDBITEMMORE: {
          if ("layout/edb_item_more_0".equals(tag)) {
            return new EdbItemMoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edb_item_more is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTDEFAULTTOOLBAR: {
          if ("layout/layout_default_toolbar_0".equals(tag)) {
            return new LayoutDefaultToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_default_toolbar is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTEPOXYVIEW: {
          if ("layout/layout_epoxy_view_0".equals(tag)) {
            return new LayoutEpoxyViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_epoxy_view is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTITEMBASEBANNER: {
          if ("layout/layout_item_base_banner_0".equals(tag)) {
            return new LayoutItemBaseBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_base_banner is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTLISTVIEW: {
          if ("layout/layout_list_view_0".equals(tag)) {
            return new LayoutListViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup takes place.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout with a tagged first view returns null from
      // this multi-view path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value that an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so a missing key gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 6.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 is for the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Seven entries, ids 0 to 6, each paired with the variable name that convertBrIdToString
     * returns for it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "background");
      sKeys.put(2, "hasNavigation");
      sKeys.put(3, "navigationIcon");
      sKeys.put(4, "title");
      sKeys.put(5, "viewModel");
      sKeys.put(6, "vm");
    }

    /**
     * Private constructor: the class only carries the static table.
     */
    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are the same "_0" tag strings that getDataBinder checks, so both tables must list
     * the same nine layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_qrcode_0", R.layout.activity_qrcode);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_wx_qrcode_auth_0", R.layout.activity_wx_qrcode_auth);
      sKeys.put("layout/edb_item_empty_0", R.layout.edb_item_empty);
      sKeys.put("layout/edb_item_more_0", R.layout.edb_item_more);
      sKeys.put("layout/layout_default_toolbar_0", R.layout.layout_default_toolbar);
      sKeys.put("layout/layout_epoxy_view_0", R.layout.layout_epoxy_view);
      sKeys.put("layout/layout_item_base_banner_0", R.layout.layout_item_base_banner);
      sKeys.put("layout/layout_list_view_0", R.layout.layout_list_view);
    }

    /**
     * Private constructor: the class only carries the static table.
     */
    private InnerLayoutIdLookup() {}
  }
}
