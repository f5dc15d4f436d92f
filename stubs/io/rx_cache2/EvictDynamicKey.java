// Stand-in for RxCache 2 (com.github.VictorAlbertos.RxCache:runtime, JitPack only), not served by the registry: when true, drops only the entry under the call's DynamicKey.
package io.rx_cache2;

public class EvictDynamicKey extends EvictProvider {
    public EvictDynamicKey(boolean evict) {
        super(evict);
    }
}
