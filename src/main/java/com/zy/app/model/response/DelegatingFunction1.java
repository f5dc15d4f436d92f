/*
 * Packs a target, an argument and an extra value into one Function1 so that either of two fixed
 * calls can be passed around as a callback. caseIndex is set once in the constructor and picks the
 * call that invoke makes.
 */
package com.zy.app.model.response;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.realm.kotlin.MutableRealm;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.tasks.TasksKt;

public final class DelegatingFunction1 implements Function1 {
    public final int caseIndex;

    public final Object target;

    public final Object argument;

    public final Object extra;

    public DelegatingFunction1(Object target, int caseIndex, Object argument, Object extra) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 0 casts the fields to a news detail and two strings, then saves history into the
        // realm that is passed in. Any other index, not only 1, falls to the default, which passes
        // the three fields and obj as a Throwable to TasksKt.a. A field of the wrong type fails
        // with ClassCastException here, not at construction.
        switch (this.caseIndex) {
            case 0:
                return RespNewsDetail.saveHistoryInRealm((RespNewsDetail) this.target, (String) this.argument, (String) this.extra, (MutableRealm) obj);
            default:
                return TasksKt.a((CancellationTokenSource) this.target,
                        (Deferred) this.argument,
                        (TaskCompletionSource) this.extra,
                        (Throwable) obj);
        }
    }
}
