/*
 * Holds the views of a video control bar (position and duration texts, a DefaultTimeBar, a
 * play/pause ImageView and their LinearLayout) plus the PlayerVM they show. The subclass fills
 * these fields from the inflated layout and does all the binding work; this class only stores
 * them.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.zy.app.module.exo.PlayerVM;

public abstract class LayoutDefaultVideoControlBinding extends ViewDataBinding {
  public PlayerVM mViewModel;

  public final TextView positionText;

  public final TextView durationText;

  public final DefaultTimeBar timeBar;

  public final ImageView playPauseButton;

  public final LinearLayout controlsContainer;

  public LayoutDefaultVideoControlBinding(DataBindingComponent bindingComponent, View root,
      TextView positionText, TextView durationText, DefaultTimeBar timeBar, ImageView playPauseButton,
      LinearLayout controlsContainer) {
    // The 2 reserves two observed slots in ViewDataBinding, which the subclass uses for the view
    // model's liveState and playerState.
    super((Object) bindingComponent, root, 2);
    this.positionText = positionText;
    this.durationText = durationText;
    this.timeBar = timeBar;
    this.playPauseButton = playPauseButton;
    this.controlsContainer = controlsContainer;
  }
}
