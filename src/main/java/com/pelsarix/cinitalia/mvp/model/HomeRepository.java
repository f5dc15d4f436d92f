/*
 * Holds a repository manager and implements the model lifecycle with an empty onDestroy; it
 * defines no requests.
 */
package com.pelsarix.cinitalia.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HomeRepository implements IModel {

    private IRepositoryManager mManager;

    public HomeRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

}
