package app.data.callbacks;

import com.dq.base.utils.RealmUtilsKt;
import com.zy.app.model.realm.RlmSearchHistory;
import com.zy.app.model.realm.RlmTransHistory;

import io.realm.kotlin.MutableRealm;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * One Function1 shared by several call sites. The type fixes how first, second and the invoke
 * argument are cast, so a mismatched type throws ClassCastException.
 */
public final class RealmCallbackFunction implements Function1 {
    // Selects which function body this instance runs
    public final int type;
    public final Object first;
    public final Object second;

    public RealmCallbackFunction(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.type) {
            case 0: {
                // Deletes search history entries older than the given one
                MutableRealm realm = (MutableRealm) p1;
                // first is the model class to query and second is the cutoff entry. The strict "<"
                // keeps that entry and any other with the same time.
                realm.delete(RealmUtilsKt.query(realm, (KClass) this.first).query("time < $0", Long.valueOf(((RlmSearchHistory) this.second).getTime())).find());
                // Returns null as the function result because the deletion yields no value.
                return null;
            }
            case 1: {
                // Deletes translation history entries older than the given one
                MutableRealm realm = (MutableRealm) p1;
                realm.delete(RealmUtilsKt.query(realm, (KClass) this.first).query("time < $0", Long.valueOf(((RlmTransHistory) this.second).getTime())).find());
                return null;
            }
            // Left out (obfuscated library lambdas that no present code selects): cases 2-5 and
            // default (ConfigurationImpl.a, AppConfiguration.Builder.a, Credentials.Companion.a,
            // HandlerContext.b, FutureKt.b).
            default:
                return null;
        }
    }
}
