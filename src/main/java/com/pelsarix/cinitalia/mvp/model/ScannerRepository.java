/*
 * Holds only the repository manager. It defines no requests, and onDestroy has nothing to release.
 */
package com.pelsarix.cinitalia.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ScannerRepository implements IModel {

    private IRepositoryManager mManager;

    public ScannerRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
