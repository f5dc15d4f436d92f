/*
 * Declares two translation calls that return bare response types with no DQResponseBody wrapper:
 * text goes as form fields, and pictures go as multipart with ReqTrans in the query string.
 */
package com.zy.app.api;

import com.zy.app.model.bdfy.ReqTrans;
import com.zy.app.model.bdfy.RespPicTrans;
import com.zy.app.model.bdfy.RespTextTrans;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface BDFYApi {

    @POST("api/trans/vip/translate")
    @FormUrlEncoded
    Single<RespTextTrans> transText(@FieldMap ReqTrans request);
    @POST("api/trans/sdk/picture")
    @Multipart
    Single<RespPicTrans> transPic(@QueryMap ReqTrans request, @Part MultipartBody.Part partImage);
}
