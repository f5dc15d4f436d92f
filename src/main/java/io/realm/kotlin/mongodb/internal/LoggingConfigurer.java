/*
 * Captures a Logger and a millisecond timeout. When invoked with an HttpClientConfig, it forwards
 * all three to HttpClientCacheKt.configureClient; it has no kind switch.
 */
package io.realm.kotlin.mongodb.internal;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.logging.Logger;

import kotlin.jvm.functions.Function1;

public final class LoggingConfigurer implements Function1 {
    public final Logger logger;
    public final long timeoutMillis;

    /**
     * The timeout comes first in this constructor but second in the call to configureClient.
     */
    public LoggingConfigurer(long timeoutMillis, Logger logger) {
        this.logger = logger;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke(Object input) {
        long timeout = this.timeoutMillis;
        return HttpClientCacheKt.configureClient(this.logger, timeout, (HttpClientConfig) input);
    }
}
