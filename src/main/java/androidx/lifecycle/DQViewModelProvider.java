/*
 * Returns view models from a ViewModelStore by key. When the store has no matching DQViewModel,
 * one is created through DQViewModelFactory with the shared DQCommonViewModel and stored. Other
 * classes take the normal ViewModelProvider path. The same store and factory go to the superclass
 * and are kept here, so both paths read and write one store.
 */
package androidx.lifecycle;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public class DQViewModelProvider extends ViewModelProvider {

    private final DQViewModelFactory mFactory;
    private final ViewModelStore mViewModelStore;
    private final DQCommonViewModel mCommonViewModel;

    public DQViewModelProvider(@NonNull @NotNull ViewModelStoreOwner owner,
                               @NonNull @NotNull DQViewModelFactory factory,
                               DQCommonViewModel commonViewModel) {
        // Takes the owner's store, so view models live as long as that store does.
        this(owner.getViewModelStore(), factory, commonViewModel);
    }

    public DQViewModelProvider(@NonNull @NotNull ViewModelStore store,
                               @NonNull @NotNull DQViewModelFactory factory,
                               DQCommonViewModel commonViewModel) {
        super(store, factory);
        mFactory = factory;
        mViewModelStore = store;
        mCommonViewModel = commonViewModel;
    }

    @Override
    @NonNull
    public <T extends ViewModel> T get(@NonNull String key, @NonNull Class<T> modelClass) {
        // An entry that is null or of another class fails isInstance. A new instance is then
        // created and put under the same key, replacing the old entry.
        if (DQViewModel.class.isAssignableFrom(modelClass)) {
            ViewModel viewModel = mViewModelStore.get(key);
            if (modelClass.isInstance(viewModel)) {
                return (T) viewModel;
            } else {
                // The commonViewModel held by this provider goes to every DQViewModel it creates.
                viewModel = mFactory.create(modelClass, mCommonViewModel);
                mViewModelStore.put(key, viewModel);
                return (T) viewModel;
            }
        }

        return super.get(key, modelClass);
    }
}
