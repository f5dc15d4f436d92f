package app.data.callbacks;

import com.dq.base.utils.RealmUtilsKt;
import com.zy.app.model.realm.RlmSearchHistory;
import com.zy.app.model.realm.RlmTransHistory;

import io.realm.kotlin.MutableRealm;
import io.realm.kotlin.internal.ConfigurationImpl;
import io.realm.kotlin.internal.ContextLogger;
import io.realm.kotlin.internal.RealmImpl;
import io.realm.kotlin.internal.interop.NativePointer;
import io.realm.kotlin.internal.util.DispatcherHolder;
import io.realm.kotlin.mongodb.AppConfiguration;
import io.realm.kotlin.mongodb.Credentials;
import io.realm.kotlin.mongodb.internal.AppImpl;

import java.util.concurrent.CompletableFuture;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1;
import kotlinx.coroutines.future.FutureKt;
import kotlinx.serialization.KSerializer;

/**
 * One Function1 shared by several call sites. The type fixes how first, second and the invoke
 * argument are cast, so a mismatched type throws ClassCastException.
 */
public final class RealmCallbackFunction implements Function1 {
    // Selects which function body this instance runs
    public final int type;
    public final Object first;
    public final Object second;

    public RealmCallbackFunction(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                // Deletes search history entries older than the given one
                MutableRealm realm = (MutableRealm) obj;
                // first is the model class to query and second is the cutoff entry. The strict "<"
                // keeps that entry and any other with the same time.
                realm.delete(RealmUtilsKt.query(realm, (KClass) this.first).query("time < $0", Long.valueOf(((RlmSearchHistory) this.second).getTime())).find());
                // Returns null as the function result because the deletion yields no value.
                return null;
            }
            case 1: {
                // Deletes translation history entries older than the given one
                MutableRealm realm = (MutableRealm) obj;
                realm.delete(RealmUtilsKt.query(realm, (KClass) this.first).query("time < $0", Long.valueOf(((RlmTransHistory) this.second).getTime())).find());
                return null;
            }
            // Cases 2 and up only forward to library helpers, with the invoke argument passed
            // last.
            case 2:
                return ConfigurationImpl.a((NativePointer) this.first, (RealmImpl) this.second, (NativePointer) obj);
            case 3:
                return AppConfiguration.Builder.a((AppConfiguration.Builder) this.first, (ContextLogger) this.second, (DispatcherHolder) obj);
            case 4:
                return Credentials.Companion.a((KSerializer) this.first, this.second, (AppImpl) obj);
            case 5:
                return HandlerContext.b((HandlerContext) this.first, (HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1) this.second, (Throwable) obj);
            default:
                return FutureKt.b((CompletableFuture) this.first, (Deferred) this.second, (Throwable) obj);
        }
    }
}
