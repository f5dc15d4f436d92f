package cn.soltetro.utils;

/** Told when the favourites change; screens implement the callback they need. */
public interface CollectionChangeListener {
    default void onCollectionChanged() {
        onChanged();
    }

    default void onChanged() {
    }
}
