/*
 * Serves as both a subscription-set callback and an async-open callback around one shared Channel.
 * Each event is forwarded, together with that channel, to a static helper.
 */
package io.realm.kotlin.mongodb.internal;

import io.realm.kotlin.internal.interop.AsyncOpenCallback;
import io.realm.kotlin.internal.interop.SubscriptionSetCallback;
import io.realm.kotlin.internal.interop.sync.CoreSubscriptionSetState;

import kotlinx.coroutines.channels.Channel;

public final class ChannelCallback implements SubscriptionSetCallback, AsyncOpenCallback {

    public final Channel channel;

    public ChannelCallback(Channel channel) {
        this.channel = channel;
    }

    @Override
    public void onChange(CoreSubscriptionSetState state) {
        // Passes the channel and the new subscription state on unchanged; nothing is sent from
        // this method itself.
        SubscriptionSetImpl$waitForSynchronization$result$1$1.sendState(this.channel, state);
    }

    @Override
    public void invoke(Throwable err) {
        // The throwable from the async open goes to a different helper than state changes do,
        // though both calls receive the same channel.
        SyncConfigurationImpl$openRealm$result$1$1.sendResult(this.channel, err);
    }
}
