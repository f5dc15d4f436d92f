/*
 * Holds the repository manager given at construction and nothing else; it issues no requests, and
 * its onDestroy does nothing.
 */
package com.pelsarix.cinitalia.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class TranslateOnlineRepository implements IModel {
    private IRepositoryManager mManager;

    public TranslateOnlineRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

}
