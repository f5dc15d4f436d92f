/*
 * Adapts sync error callbacks. It holds a configuration, a SyncSession.ErrorHandler, a client
 * reset helper and a native pointer captured at construction, and on each error passes all four,
 * plus the callback's own pointer and error, to SyncConfigurationImpl.handleSyncError.
 */
package io.realm.kotlin.mongodb.internal;

import io.realm.kotlin.internal.interop.NativePointer;
import io.realm.kotlin.internal.interop.SyncErrorCallback;
import io.realm.kotlin.internal.interop.sync.SyncError;
import io.realm.kotlin.mongodb.sync.SyncSession;

public final class SyncErrorHandler implements SyncErrorCallback {
    public final SyncConfigurationImpl configuration;
    public final SyncSession.ErrorHandler errorHandler;
    public final ClientResetStrategyHelper resetHelper;
    public final NativePointer pointer;

    public SyncErrorHandler(SyncConfigurationImpl syncConfiguration, SyncSession.ErrorHandler errorHandler, ClientResetStrategyHelper resetHelper, NativePointer nativePointer) {
        this.configuration = syncConfiguration;
        this.errorHandler = errorHandler;
        this.resetHelper = resetHelper;
        this.pointer = nativePointer;
    }
    @Override
    public final void onSyncError(NativePointer nativePointer, SyncError syncError) {
        // Two pointers reach handleSyncError: the one stored at construction, then the one this
        // callback supplies. Their order must not be swapped.
        SyncConfigurationImpl.handleSyncError(this.configuration, this.errorHandler, this.resetHelper, this.pointer, nativePointer, syncError);
    }
}
