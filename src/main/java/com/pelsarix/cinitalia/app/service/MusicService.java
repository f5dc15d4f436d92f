/*
 * Background service on the framework's BaseService whose init hook does nothing.
 */
package com.pelsarix.cinitalia.app.service;

import me.jessyan.art.base.BaseService;

public class MusicService extends BaseService
{
    @Override
    public void init()
    {

    }
}
