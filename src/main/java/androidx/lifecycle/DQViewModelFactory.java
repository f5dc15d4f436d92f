/*
 * Supplies view models for an AndroidViewModelFactory subclass. Classes assignable to DQViewModel
 * are built by reflection through a public constructor that takes the Application and a
 * DQCommonViewModel. Every other class goes to the superclass create. One instance is kept in a
 * static field and returned by getMyInstance, so every view model gets the Application from the
 * first call.
 */
package androidx.lifecycle;

import android.app.Application;

import androidx.annotation.NonNull;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.jetbrains.annotations.NotNull;

public class DQViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

    /**
     * Set on the first getMyInstance call and reused afterwards; the Application passed to later
     * calls is ignored.
     */
    private static DQViewModelFactory sInstance;
    private final Application mApplication;

    @NotNull
    public static DQViewModelFactory getMyInstance(@NonNull Application application) {
        if (sInstance == null) {
            sInstance = new DQViewModelFactory(application);
        }
        return sInstance;
    }

    private DQViewModelFactory(@NonNull Application application) {
        super(application);
        mApplication = application;
    }

    /**
     * commonViewModel is passed to the constructor as given; nothing checks it. For example, a
     * DQViewModel subclass that has only an (Application) constructor fails at getConstructor.
     */
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, DQCommonViewModel commonViewModel) {

        if (DQViewModel.class.isAssignableFrom(modelClass)) {
            try {
                // getConstructor matches only a public constructor with exactly these two
                // parameter types, in this order.
                Constructor<T> constructor = modelClass.getConstructor(Application.class, DQCommonViewModel.class);
                return constructor.newInstance(mApplication, commonViewModel);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InvocationTargetException e) {
                // Each reflective failure becomes a RuntimeException with the cause kept;
                // InvocationTargetException carries whatever the constructor itself threw.
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }

        // Non-DQViewModel classes ignore commonViewModel and get the standard Application-aware
        // creation.
        return super.create(modelClass);
    }
}
