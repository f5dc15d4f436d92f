package com.dq.base.manager;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.zy.app.base.BaseActivity;
import com.zy.app.model.realm.RlmSaveId;
import com.zy.app.model.response.RespPopInfo;

import io.realm.kotlin.MutableRealm;
import io.realm.kotlin.Realm;
import io.realm.kotlin.UpdatePolicy;
import io.realm.kotlin.internal.InternalConfiguration;
import io.realm.kotlin.internal.geo.UnmanagedGeoPolygon;
import io.realm.kotlin.internal.interop.ListChangeSetBuilderExtKt;
import io.realm.kotlin.internal.interop.NativePointer;
import io.realm.kotlin.internal.interop.RealmInterop;
import io.realm.kotlin.internal.interop.SubscriptionSetCallback;
import io.realm.kotlin.types.RealmObject;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.coroutines.future.FutureKt;
import kotlinx.coroutines.internal.ExceptionsConstructorKt;
import kotlinx.coroutines.tasks.TasksKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.TripleSerializer;
import kotlinx.serialization.modules.SerializersModuleCollector;

/**
 * One Function1 type serves many lambdas: index picks the action, target is the captured value,
 * and invoke's argument supplies the rest.
 */
public final class IndexedFunction1 implements Function1 {
    public final int index;
    public final Object target;

    public IndexedFunction1(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object target = this.target;
        // Each branch casts target and the argument to the types its callee expects, and a
        // mismatch throws ClassCastException.
        switch (this.index) {
            case 0:
                // Cases 0 to 2 take the MutableRealm of a write and hand it to RealmManager with
                // the captured collection, object or class.
                return RealmManager.copyCollectionToRealm((Collection) target, (MutableRealm) obj);
            case 1:
                return RealmManager.copyObjectToRealm((RealmObject) target, (MutableRealm) obj);
            case 2:
                return RealmManager.deleteAllOfType((KClass) target, (MutableRealm) obj);
            case 3:
                return Realm.Companion.a((InternalConfiguration) target, (NativePointer) obj);
            case 4:
                return UnmanagedGeoPolygon.a((UnmanagedGeoPolygon) target, (List) obj);
            case 5:
                {
                    // Unboxing throws NullPointerException on a null argument. The same holds for
                    // cases 6, 10 and 12.
                    int position = (Integer) obj;
                    return ListChangeSetBuilderExtKt.c((long[]) target, position);
                }
            case 6:
                {
                    int position = (Integer) obj;
                    return RealmInterop.a((SubscriptionSetCallback) target, position);
                }
            case 7:
                return FutureKt.a((CompletableFuture) target, (Throwable) obj);
            case 8:
                return ExceptionsConstructorKt.b((Function1) target, (Throwable) obj);
            case 9:
                return TasksKt.c((CancellationTokenSource) target, (Throwable) obj);
            case 10:
                {
                    int position = (Integer) obj;
                    return SerialDescriptorImpl.b((SerialDescriptorImpl) target, position);
                }
            case 11:
                return ObjectSerializer.a((ObjectSerializer) target, (ClassSerialDescriptorBuilder) obj);
            case 12:
                {
                    int position = (Integer) obj;
                    return PluginGeneratedSerialDescriptor.a((PluginGeneratedSerialDescriptor) target, position);
                }
            case 13:
                return TripleSerializer.a((TripleSerializer) target, (ClassSerialDescriptorBuilder) obj);
            case 14:
                return SerializersModuleCollector.DefaultImpls.a((KSerializer) target, (List) obj);
            // Every index outside 0 to 14 lands here. The target must be a RespPopInfo.PopItem,
            // and an RlmSaveId built from its save key is copied in. UpdatePolicy.ALL replaces any
            // stored object with the same primary key.
            default:
                {
                    MutableRealm realm = (MutableRealm) obj;
                    int baseActivityValue = BaseActivity.defaultValue;
                    realm.copyToRealm(new RlmSaveId(((RespPopInfo.PopItem) target).getSaveKey()), UpdatePolicy.ALL);
                    return null;
                }
        }
    }
}
