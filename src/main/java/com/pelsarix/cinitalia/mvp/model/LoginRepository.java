/*
 * Sends a third-party platform user to the login endpoint and returns the user object that the
 * server sends back.
 */
package com.pelsarix.cinitalia.mvp.model;

import com.pelsarix.cinitalia.mvp.model.api.service.UserService;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.ThirdPlatformUser;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginRepository implements IModel {

    private IRepositoryManager mManager;

    public LoginRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The user is serialized with Gson into a UTF-8 JSON request body. On code 200 the envelope's
     * data is emitted, so the caller receives the server's copy of the user rather than the object
     * it passed in. Any other code becomes onError with the server message. A 200 reply with null
     * data also errors, because Observable.just rejects null.
     */
    public Observable<ThirdPlatformUser> login(ThirdPlatformUser thirdPlatformUser) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(thirdPlatformUser);
        RequestBody requestBody
                = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        return mManager.createRetrofitService(UserService.class).login(requestBody)
                .flatMap(new Function<BaseResponse<ThirdPlatformUser>, ObservableSource<ThirdPlatformUser>>() {
                    @Override
                    public ObservableSource<ThirdPlatformUser> apply(BaseResponse<ThirdPlatformUser> result) throws Exception {
                        if (result.getCode() == 200) {
                            return Observable.just(result.getData());
                        } else {
                            throw new RuntimeException(result.getMessage());
                        }
                    }
                });
    }
}
