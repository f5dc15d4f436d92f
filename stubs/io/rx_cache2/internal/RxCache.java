// Stand-in for RxCache 2 (com.github.VictorAlbertos.RxCache:runtime, JitPack only), not served by the registry: turns a provider interface into a cache. Each provider
// method takes the loader Observable, optionally a DynamicKey and an EvictProvider/EvictDynamicKey,
// and returns Observable<T> or Observable<Reply<T>>. Entries are kept in memory and as JSON files
// in the persistence folder; @LifeCache makes them expire.
package io.rx_cache2.internal;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.Source;

public final class RxCache {
    private final File cacheDirectory;
    private final Gson gson;
    private final Map<String, Record> memory = new ConcurrentHashMap<>();

    private static final class Record {
        final Object data;
        final long savedAt;
        final long lifeMillis;

        Record(Object data, long savedAt, long lifeMillis) {
            this.data = data;
            this.savedAt = savedAt;
            this.lifeMillis = lifeMillis;
        }

        boolean expired() {
            return lifeMillis > 0 && System.currentTimeMillis() - savedAt > lifeMillis;
        }
    }

    private RxCache(File cacheDirectory, Gson gson) {
        this.cacheDirectory = cacheDirectory;
        this.gson = gson;
    }

    public static final class Builder {
        public RxCache persistence(File cacheDirectory, Gson gson) {
            if (cacheDirectory == null || (!cacheDirectory.exists() && !cacheDirectory.mkdirs())) {
                throw new IllegalArgumentException("cache directory can not be used: " + cacheDirectory);
            }
            return new RxCache(cacheDirectory, gson);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T using(final Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                return call(providers, method, args == null ? new Object[0] : args);
            }
        });
    }

    public void evictAll() {
        memory.clear();
        File[] files = cacheDirectory.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object call(Class<?> providers, Method method, Object[] args) {
        Observable<Object> loader = null;
        DynamicKey dynamicKey = null;
        EvictProvider evict = null;
        for (Object arg : args) {
            if (arg instanceof Observable) loader = (Observable<Object>) arg;
            else if (arg instanceof DynamicKey) dynamicKey = (DynamicKey) arg;
            else if (arg instanceof EvictProvider) evict = (EvictProvider) arg;
        }
        final String providerKey = providers.getName() + "." + method.getName();
        final String key = providerKey + "$" + (dynamicKey == null ? "" : String.valueOf(dynamicKey.getDynamicKey()));
        Type returnType = method.getGenericReturnType();
        Type inner = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        final boolean wantsReply = inner instanceof ParameterizedType
                && ((ParameterizedType) inner).getRawType() == Reply.class;
        final Type dataType = wantsReply ? ((ParameterizedType) inner).getActualTypeArguments()[0] : inner;
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        final long lifeMillis = lifeCache == null ? 0 : lifeCache.timeUnit().toMillis(lifeCache.duration());

        if (evict != null && evict.evict()) {
            if (evict instanceof EvictDynamicKey) {
                remove(key);
            } else {
                removeAll(providerKey + "$");
            }
        }

        Record record = memory.get(key);
        Source source = Source.MEMORY;
        if (record == null) {
            record = readDisk(key, dataType, lifeMillis);
            source = Source.PERSISTENCE;
            if (record != null) memory.put(key, record);
        }
        if (record != null && !record.expired()) {
            Object data = record.data;
            return Observable.just(wantsReply ? new Reply(data, source, false) : data);
        }
        if (record != null) remove(key);
        if (loader == null) {
            return Observable.error(new IllegalStateException("no cached data and no loader for " + key));
        }
        return loader.map(data -> {
            Record fresh = new Record(data, System.currentTimeMillis(), lifeMillis);
            memory.put(key, fresh);
            writeDisk(key, fresh, dataType);
            return wantsReply ? new Reply(data, Source.CLOUD, false) : data;
        });
    }

    private File fileOf(String key) {
        StringBuilder sb = new StringBuilder();
        for (char c : key.toCharArray()) {
            sb.append(Character.isLetterOrDigit(c) || c == '.' || c == '_' || c == '-' ? c : '_');
        }
        sb.append('_').append(Integer.toHexString(key.hashCode()));
        return new File(cacheDirectory, sb.toString());
    }

    private void remove(String key) {
        memory.remove(key);
        fileOf(key).delete();
    }

    private void removeAll(String prefix) {
        for (Iterator<String> it = memory.keySet().iterator(); it.hasNext(); ) {
            if (it.next().startsWith(prefix)) it.remove();
        }
        File[] files = cacheDirectory.listFiles();
        String filePrefix = fileOf(prefix).getName();
        filePrefix = filePrefix.substring(0, filePrefix.lastIndexOf('_'));
        if (files != null) {
            for (File f : files) {
                if (f.getName().startsWith(filePrefix)) f.delete();
            }
        }
    }

    private void writeDisk(String key, Record record, Type dataType) {
        JsonObject json = new JsonObject();
        json.addProperty("key", key);
        json.addProperty("savedAt", record.savedAt);
        json.addProperty("lifeMillis", record.lifeMillis);
        json.add("data", gson.toJsonTree(record.data, dataType));
        try (Writer w = new OutputStreamWriter(new FileOutputStream(fileOf(key)), StandardCharsets.UTF_8)) {
            gson.toJson(json, w);
        } catch (IOException e) {
            // the memory copy still serves this run
        }
    }

    private Record readDisk(String key, Type dataType, long lifeMillis) {
        File file = fileOf(key);
        if (!file.exists()) return null;
        try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
            if (!key.equals(json.get("key").getAsString())) return null;
            JsonElement data = json.get("data");
            Object value = gson.fromJson(data, dataType);
            return new Record(value, json.get("savedAt").getAsLong(), lifeMillis);
        } catch (Exception e) {
            return null;
        }
    }
}
