package com.dq.base.module.base;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

/**
 * What the base screens share: the launcher for activity results and the back press hook.
 */
public interface DQCommonInterface {
    ActivityResultLauncher<Intent> getActivityResultLauncher();

    /**
     * @return true when the press was handled here
     */
    boolean onClickBack();
}
