/*
 * A model that makes no requests: it only keeps the repository manager passed in and does nothing
 * on destroy.
 */
package com.pelsarix.cinitalia.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ThemeSwitchRepository implements IModel {
    private IRepositoryManager mManager;

    public ThemeSwitchRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

}
