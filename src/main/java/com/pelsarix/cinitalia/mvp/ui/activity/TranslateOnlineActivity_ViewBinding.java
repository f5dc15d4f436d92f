/*
 * Binds each annotated view field of TranslateOnlineActivity to the view with its layout id, and
 * clears them all again on unbind. Every lookup uses findRequiredViewAsType, which fails with the
 * quoted field name when the id is missing or the view has another type. The one-argument
 * constructor searches the window's decor view.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class TranslateOnlineActivity_ViewBinding implements Unbinder {
  private TranslateOnlineActivity target;

  public TranslateOnlineActivity_ViewBinding(TranslateOnlineActivity target) {
    // The decor view spans the whole window, so any id in the activity's content can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public TranslateOnlineActivity_ViewBinding(TranslateOnlineActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'toolbar'", RelativeLayout.class);
    target.mTakePhoto = Utils.findRequiredViewAsType(source, R.id.take_photo, "field 'mTakePhoto'", ImageView.class);
    target.mPhotoResult = Utils.findRequiredViewAsType(source, R.id.text, "field 'mPhotoResult'", EditText.class);
    target.mTranslate = Utils.findRequiredViewAsType(source, R.id.translate, "field 'mTranslate'", Button.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.result, "field 'mResult'", TextView.class);
    target.mTakeVoice = Utils.findRequiredViewAsType(source, R.id.take_voice, "field 'mTakeVoice'", ImageView.class);
    target.mHistoryList = Utils.findRequiredViewAsType(source, R.id.histories, "field 'mHistoryList'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", TextView.class);
  }

  @Override
  public void unbind() {
    TranslateOnlineActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the activity.
    this.target = null;

    target.toolbar = null;
    target.mTakePhoto = null;
    target.mPhotoResult = null;
    target.mTranslate = null;
    target.mResult = null;
    target.mTakeVoice = null;
    target.mHistoryList = null;
    target.title = null;
    target.clear = null;
  }
}
