// Stand-in for RxCache 2 (com.github.VictorAlbertos.RxCache:runtime, JitPack only), not served by the registry: data with the place it came from.
package io.rx_cache2;

public final class Reply<T> {
    private final T data;
    private final Source source;
    private final boolean isEncrypted;

    public Reply(T data, Source source, boolean isEncrypted) {
        this.data = data;
        this.source = source;
        this.isEncrypted = isEncrypted;
    }

    public T getData() {
        return data;
    }

    public Source getSource() {
        return source;
    }

    public boolean isEncrypted() {
        return isEncrypted;
    }

    @Override
    public String toString() {
        return "Reply{data=" + data + ", source=" + source + ", isEncrypted=" + isEncrypted + '}';
    }
}
