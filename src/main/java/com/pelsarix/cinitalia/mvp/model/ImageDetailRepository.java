/*
 * Stores a repository manager passed to its constructor; it issues no requests and keeps no other
 * state.
 */
package com.pelsarix.cinitalia.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ImageDetailRepository implements IModel{
    private IRepositoryManager mManager;

    public ImageDetailRepository(IRepositoryManager manager){
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

}
