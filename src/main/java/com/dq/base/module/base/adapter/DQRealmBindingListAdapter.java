package com.dq.base.module.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollection;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Binds a managed Realm collection to a RecyclerView. With auto-updates on, the change listener is
 * registered only while the adapter is attached to a RecyclerView.
 */
public abstract class DQRealmBindingListAdapter<DATA extends RealmModel> extends DQBindingListAdapter<DATA> {


    private final boolean mHasAutoUpdates;
    private final OrderedRealmCollectionChangeListener mListener;
    private final boolean mUpdateOnModification;

    public DQRealmBindingListAdapter(ViewModelProvider provider) {
        this(provider, null);
    }

    /**
     * Creates an Adapter that automatically subscribes to OrderedRealmCollectionChangeListener and updates the dataset.
     *
     * @param data the RealmResults or RealmList to display.
     */
    public DQRealmBindingListAdapter(ViewModelProvider provider
            , @Nullable OrderedRealmCollection<DATA> data) {
        this(provider, data, true, true);
    }

    /**
     * Creates an Adapter that can subscribe to OrderedRealmCollectionChangeListener and update the dataset.
     *
     * @param data          the RealmResults or RealmList to display.
     * @param autoUpdate    {@code true} the adapter listens for changes of the collection and notifies the affected items.
     *                      {@code false} then nothing will happen and changes must be detected manually.
     * @param updateOnModification
     *                      {@code true} then modified items are notified as changed as well.
     *                      If {@code false} then modifications are ignored.
     */
    public DQRealmBindingListAdapter(ViewModelProvider provider
            , @Nullable OrderedRealmCollection<DATA> data
            , boolean autoUpdate, boolean updateOnModification) {
        super(provider);

        // Unmanaged collections are rejected because they cannot deliver change notifications. A
        // null collection is allowed and is shown as empty.
        if (data != null && !data.isManaged()) {
            throw new IllegalStateException("Only use this adapter with managed RealmCollection, " +
                    "for un-managed lists you can just use the BaseRecyclerViewAdapter");
        }

        listData = data;
        mHasAutoUpdates = autoUpdate;
        // The listener exists only when autoUpdate is true. Every setListener call is guarded by
        // mHasAutoUpdates, so a null listener is never registered.
        mListener = autoUpdate ? createListener() : null;
        mUpdateOnModification = updateOnModification;
    }

    private OrderedRealmCollectionChangeListener createListener() {
        return (collection, changeSet) -> {
            // The initial notification refreshes the whole list
            if (changeSet.getState() == OrderedCollectionChangeSet.State.INITIAL) {
                notifyDataSetChanged();
                return;
            }

            // Notify deletions from the last range backwards so earlier indices stay valid.
            final OrderedCollectionChangeSet.Range[] deletions = changeSet.getDeletionRanges();
            for (int i = deletions.length - 1; i >= 0; i--) {
                final OrderedCollectionChangeSet.Range range = deletions[i];
                // Realm indices are shifted into adapter positions. For example, with dataOffset()
                // returning 1, a range starting at 0 is reported from position 1.
                notifyItemRangeRemoved(range.startIndex + dataOffset(), range.length);
            }
            // After insertions, the last item (the load-more footer) is refreshed as well.
            final OrderedCollectionChangeSet.Range[] insRanges = changeSet.getInsertionRanges();
            for (OrderedCollectionChangeSet.Range range : insRanges) {
                notifyItemRangeInserted(range.startIndex + dataOffset(), range.length);
                if(supportAutoLoadingMore()){
                    notifyItemChanged(getItemCount() - 1);
                }

            }
            if (!mUpdateOnModification) {
                // When updateOnModification is false, we only process insertions & deletions
                return;
            }

            final OrderedCollectionChangeSet.Range[] modRanges = changeSet.getChangeRanges();
            for (OrderedCollectionChangeSet.Range range : modRanges) {
                notifyItemRangeChanged(range.startIndex + dataOffset(), range.length);
            }
        };
    }

    private boolean isDataValid() {
        // A collection becomes invalid once its Realm is closed. The item count then drops to 0
        // and getItem returns null, so no invalid data is read.
        return listData != null && ((OrderedRealmCollection) listData).isValid();
    }

    @SuppressWarnings("unchecked")
    private void setListener(@NonNull OrderedRealmCollection<DATA> data, boolean add) {
        if (data instanceof RealmResults) {
            RealmResults<DATA> realmResults = (RealmResults<DATA>) data;
            if (add) {
                realmResults.addChangeListener(mListener);
            } else {
                realmResults.removeChangeListener(mListener);
            }
        } else if (data instanceof RealmList) {
            RealmList<DATA> realmList = (RealmList<DATA>) data;
            if (add) {
                realmList.addChangeListener(mListener);
            } else {
                realmList.removeChangeListener(mListener);
            }
        } else {
            // Only RealmResults and RealmList are handled. Any other OrderedRealmCollection throws
            // here instead of silently going without updates.
            throw new IllegalArgumentException("RealmCollection not supported: " + data.getClass());
        }
    }

    @Override
    public DATA getItem(int position) {
        return isDataValid() ? super.getItem(position) : null;
    }

    @Override
    public int getItemCount() {
        return isDataValid() ? super.getItemCount() : 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // This registration is paired with the removal in onDetachedFromRecyclerView. The validity
        // check skips collections whose Realm is already closed.
        if (mHasAutoUpdates && isDataValid()) {
            setListener((OrderedRealmCollection<DATA>) listData, true);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mHasAutoUpdates && isDataValid()) {
            setListener((OrderedRealmCollection<DATA>) listData, false);
        }
    }

    @Override
    public void setData(@Nullable List<DATA> data) {
        if (data == null || data instanceof OrderedRealmCollection) {
            if (mHasAutoUpdates) {
                // The old collection's listener is removed first, so it stops notifying this
                // adapter after the switch.
                if (isDataValid()) {
                    //noinspection ConstantConditions
                    setListener((OrderedRealmCollection) listData, false);
                }
                if (data != null) {
                    setListener((OrderedRealmCollection<DATA>) data, true);
                }
            }
        } else if (data != null) {
            throw new IllegalArgumentException("RealmCollection not supported: " + data.getClass());
        }
        this.listData = data;
        this.notifyDataSetChanged();
    }

    /**
     * Subclasses that place rows before the data override this. Every change-set index is shifted
     * by the returned value.
     */
    public int dataOffset() {
        return 0;
    }
}
