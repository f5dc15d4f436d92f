/*
 * Base binding for the language picker screen that holds its followSystemButton and italianButton
 * as RoundBgTextView instances and a ChooseLanguageVM variable. It passes zero local observable
 * fields, so nothing in it is watched for change.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dq.base.widget.RoundBgTextView;
import com.zy.app.module.startup.vm.ChooseLanguageVM;

public abstract class FragmentChooseLanguageBinding extends ViewDataBinding {

  public final RoundBgTextView followSystemButton;

  public final RoundBgTextView italianButton;

  public ChooseLanguageVM vm;

  public FragmentChooseLanguageBinding(DataBindingComponent component, View view,
      RoundBgTextView followSystemButton, RoundBgTextView italianButton) {
    super((Object) component, view, 0);
    this.followSystemButton = followSystemButton;
    this.italianButton = italianButton;
  }
}
