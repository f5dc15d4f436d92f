/*
 * Binds the share dialog's views into ShareDialogActivity's fields by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * fails with the quoted field name when an id is missing or the view has another type. unbind may
 * run only once: the target reference is cleared first, and a second call throws
 * IllegalStateException.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class ShareDialogActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null once unbind has run.
   */
  private ShareDialogActivity target;

  public ShareDialogActivity_ViewBinding(ShareDialogActivity target) {
    // Uses the whole window's decor view as the search root, so the content layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShareDialogActivity_ViewBinding(ShareDialogActivity target, View source) {
    this.target = target;

    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelBtn'", TextView.class);
    target.shareTypeTipTv = Utils.findRequiredViewAsType(source, R.id.shareTypeTip, "field 'shareTypeTipTv'", TextView.class);
    target.shareContentRadiosLl = Utils.findRequiredViewAsType(source, R.id.shareContentRadios, "field 'shareContentRadiosLl'", LinearLayout.class);
    target.shareCard = Utils.findRequiredViewAsType(source, R.id.shareCard, "field 'shareCard'", ImageView.class);
    target.shareLinkImage = Utils.findRequiredViewAsType(source, R.id.shareLinkImage, "field 'shareLinkImage'", ImageView.class);
    target.shareLinkTitle = Utils.findRequiredViewAsType(source, R.id.shareLinkTitle, "field 'shareLinkTitle'", TextView.class);
    target.checkShareCard = Utils.findRequiredViewAsType(source, R.id.checkShareCard, "field 'checkShareCard'", RadioButton.class);
    target.checkShareLink = Utils.findRequiredViewAsType(source, R.id.checkShareLink, "field 'checkShareLink'", RadioButton.class);
    target.shareTwitter = Utils.findRequiredViewAsType(source, R.id.shareTwitter, "field 'shareTwitter'", LinearLayout.class);
    target.shareFacebook = Utils.findRequiredViewAsType(source, R.id.shareFacebook, "field 'shareFacebook'", LinearLayout.class);
    target.shareWechat = Utils.findRequiredViewAsType(source, R.id.shareWechat, "field 'shareWechat'", LinearLayout.class);
    target.shareMoments = Utils.findRequiredViewAsType(source, R.id.shareMoments, "field 'shareMoments'", LinearLayout.class);
    target.shareWeibo = Utils.findRequiredViewAsType(source, R.id.shareWeibo, "field 'shareWeibo'", LinearLayout.class);
    target.shareQQ = Utils.findRequiredViewAsType(source, R.id.shareQQ, "field 'shareQQ'", LinearLayout.class);
    target.shareQzone = Utils.findRequiredViewAsType(source, R.id.shareQzone, "field 'shareQzone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the exception above instead of
    // touching the activity again.
    this.target = null;

    // Only the field references are cleared; listeners set on these views are left in place.
    target.cancelBtn = null;
    target.shareTypeTipTv = null;
    target.shareContentRadiosLl = null;
    target.shareCard = null;
    target.shareLinkImage = null;
    target.shareLinkTitle = null;
    target.checkShareCard = null;
    target.checkShareLink = null;
    target.shareTwitter = null;
    target.shareFacebook = null;
    target.shareWechat = null;
    target.shareMoments = null;
    target.shareWeibo = null;
    target.shareQQ = null;
    target.shareQzone = null;
  }
}
