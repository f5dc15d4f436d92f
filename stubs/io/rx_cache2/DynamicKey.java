// Stand-in for RxCache 2 (com.github.VictorAlbertos.RxCache:runtime, JitPack only), not served by the registry: the key an entry of a provider is stored under.
package io.rx_cache2;

public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
