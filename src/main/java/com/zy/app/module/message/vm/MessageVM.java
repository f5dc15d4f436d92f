/*
 * View model for the message tab container; it adds nothing to BaseVM and only passes its
 * constructor arguments up.
 */
package com.zy.app.module.message.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;

import com.zy.app.base.vm.BaseVM;

public class MessageVM extends BaseVM {
	public MessageVM(@NonNull Application application, DQCommonViewModel commonVM) {
		super(application, commonVM);
	}
}
