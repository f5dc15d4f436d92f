/*
 * Message carrying an activity result code, defaulting to RESULT_OK, and an optional result
 * Intent.
 */
package com.dq.base.module.base.model;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;

public class ActivityFinishMessage {
    public int resultCode = RESULT_OK;
    public Intent data;

    public ActivityFinishMessage() {
    }

    public ActivityFinishMessage(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
