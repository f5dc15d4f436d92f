package com.dq.base.manager;

import com.zy.app.model.realm.RlmSaveId;
import com.zy.app.model.response.RespPopInfo;

import io.realm.kotlin.MutableRealm;
import io.realm.kotlin.UpdatePolicy;
import io.realm.kotlin.types.RealmObject;

import com.dq.base.utils.RealmUtilsKt;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;


/**
 * One Function1 type serves many lambdas: index picks the action, target is the captured value,
 * and invoke's argument supplies the rest.
 */
public final class IndexedFunction1 implements Function1 {
    public final int index;
    public final Object target;

    public IndexedFunction1(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        // Each branch casts target and the argument to the types its callee expects, and a
        // mismatch throws ClassCastException.
        switch (this.index) {
            case 0:
                // Cases 0 to 2 take the MutableRealm of a write and do RealmManager's work with
                // the captured collection, object or class.
                for (Object item : (Collection) target) {
                    ((MutableRealm) argument).copyToRealm((RealmObject) item, UpdatePolicy.ALL);
                }
                return Unit.INSTANCE;
            case 1:
                return ((MutableRealm) argument).copyToRealm((RealmObject) target, UpdatePolicy.ALL);
            case 2:
                ((MutableRealm) argument).delete(RealmUtilsKt.query((MutableRealm) argument, (KClass) target).find());
                return Unit.INSTANCE;
            // Cases 3 to 14 (library-internal lambdas merged into this class: Realm, geo polygons,
            // coroutines, Play tasks, kotlinx-serialization) are left out: they call obfuscated
            // members that the libraries' public APIs lack, and nothing selects them.
            // Every other index lands here. The target must be a RespPopInfo.PopItem,
            // and an RlmSaveId built from its save key is copied in. UpdatePolicy.ALL replaces any
            // stored object with the same primary key.
            default:
                {
                    MutableRealm realm = (MutableRealm) argument;
                    realm.copyToRealm(new RlmSaveId(((RespPopInfo.PopItem) target).getSaveKey()), UpdatePolicy.ALL);
                    return null;
                }
        }
    }
}
