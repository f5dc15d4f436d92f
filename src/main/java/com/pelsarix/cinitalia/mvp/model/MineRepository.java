/*
 * Runs two account requests: deleting the user and checking for an app upgrade. Each passes the
 * server envelope through flatMap. It emits the envelope's data on code 200 and raises a
 * RuntimeException with the server message otherwise. The class holds only the repository manager,
 * so the two calls do not depend on each other or on order.
 */
package com.pelsarix.cinitalia.mvp.model;

import com.pelsarix.cinitalia.mvp.model.api.service.HomeService;
import com.pelsarix.cinitalia.mvp.model.api.service.UserService;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.UpdateInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MineRepository implements IModel {
    private IRepositoryManager mManager;

    public MineRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Takes no arguments, so this class adds no user identity to the request. The payload is typed
     * as plain Object. A 200 reply without data still errors, because Observable.just rejects
     * null.
     */
    public Observable<Object> deleteUser(){
        return mManager.createRetrofitService(UserService.class).deleteUser()
                    .flatMap(new Function<BaseResponse<Object>, ObservableSource<Object>>() {
                        @Override
                        public ObservableSource<Object> apply(BaseResponse<Object> result) throws Exception {
                            if(result.getCode() == 200){
                                return Observable.just(result.getData());
                            }else {
                                throw new RuntimeException(result.getMessage());
                            }
                        }
                    });
    }

    /**
     * Forwards platformId, type and appCode unchanged to HomeService and emits the UpdateInfo from
     * a 200 envelope. This class does no comparison of appCode itself.
     */
    public Observable<UpdateInfo> getUpgradeVersion(int platformId,
                                                    int type,
                                                    int appCode){
        return mManager.createRetrofitService(HomeService.class).getUpgradeVersion(platformId, type, appCode)
                .flatMap(new Function<BaseResponse<UpdateInfo>, ObservableSource<UpdateInfo>>() {
                    @Override
                    public ObservableSource<UpdateInfo> apply(BaseResponse<UpdateInfo> result) throws Exception {
                        if(result.getCode() == 200){
                            return Observable.just(result.getData());
                        }else {
                            throw new RuntimeException(result.getMessage());
                        }
                    }
                });
    }
}
