package com.dq.base.module.base;

import android.app.Application;

import com.dq.base.DQApplication;
import com.dq.base.manager.BaseUserManager;

import dagger.Lazy;

import java.util.Map;

import javax.inject.Inject;

/**
 * Gives access to the injected API request services and the user manager.
 */
public class DQUtilityWrapper {
    /**
     * Map from service class to instance; Lazy defers building it until the first lookup.
     */
    @Inject
    Lazy<Map<Class<?>, Object>> apiRequestService;
    @Inject
    Lazy<BaseUserManager> userManager;
    /**
     * Injection comes from the application's component, so the application must be a DQApplication
     * or the cast fails.
     */
    public DQUtilityWrapper(Application application) {
        ((DQApplication)application).getDQComponent().inject(this);
    }
    /**
     * Returns null when no service is registered for the class; the cast assumes each key maps to
     * an instance of that class.
     */
    public <T> T getApiRequestService(final Class<T> clazz) {
        Object object = apiRequestService.get().get(clazz);
        if (object != null){
            return (T) object;
        }
        return null;
    }
    /**
     * The cast is unchecked; a mismatched requested type fails with ClassCastException where the
     * result is used.
     */
    public <T extends BaseUserManager> T getUserManager() {
        return (T) userManager.get();
    }
}
