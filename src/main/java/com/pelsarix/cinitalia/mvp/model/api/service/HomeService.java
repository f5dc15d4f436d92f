/*
 * Retrofit contract for the home feed: article and special-topic lists, comments, interaction
 * counts, like, collect and comment posts, collections, messages, popups, upgrade checks, keyword
 * search and translation data. Every call carries the app-mark header, and only the three POST
 * methods also send the Accept header. Responses come wrapped in BaseResponse as RxJava
 * Observables, so no request goes out until subscription. Methods taking @Url get their address
 * from the caller instead of an annotation path.
 */
package com.pelsarix.cinitalia.mvp.model.api.service;

import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleCommentData;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleData;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.InteractionData;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.PopMessage;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.UpdateInfo;
import com.pelsarix.cinitalia.mvp.model.entity.translate.TranslateData;
import com.pelsarix.cinitalia.mvp.model.entity.translate.TranslateNounData;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 文章列表、互动、收藏、消息、搜索、升级与翻译相关的 API
 */
@SuppressWarnings("all")
public interface HomeService {

    @GET
    @Headers({NetSetting.HEADER_API_APPMARK})
    Observable<BaseResponse<ArticleData>> getArticleList(@Url String url, @Query("page") String page, @Query("limit") String limit, @Query("typeId") String typeId);


    /**
     * Overload that also sends timePoint. For example, page "2", limit "10", typeId "5" and
     * timePoint "t" produce ?page=2&limit=10&typeId=5&timePoint=t on the given url.
     */
    @GET
    @Headers({NetSetting.HEADER_API_APPMARK})
    Observable<BaseResponse<ArticleData>> getArticleList(@Url String url, @Query("page") String page, @Query("limit") String limit, @Query("typeId") String typeId, @Query("timePoint") String timePoint);


    /**
     * Uses a fixed path. contentType and sourcesId are sent as query parameters alongside page and
     * limit, and the result is parsed as ArticleCommentData.
     */
    @GET("/omnimedia-app-universal/contentInteractive/queryUserComments")
    @Headers({NetSetting.HEADER_API_APPMARK})
    Observable<BaseResponse<ArticleCommentData>> getUserComments(@Query("page") String page, @Query("limit") String limit, @Query("contentType") String contentType, @Query("sourcesId") String sourcesId);


    /**
     * The Java parameter is named typeId but is sent as the specialId query parameter. For
     * example, typeId "7" becomes specialId=7.
     */
    @GET
    @Headers({NetSetting.HEADER_API_APPMARK})
    Observable<BaseResponse<ArticleData>> getSpecialArticleList(@Url String url, @Query("page") String page, @Query("limit") String limit, @Query("specialId") String typeId);

    /**
     * Same as the overload above, plus timePoint, which is likewise omitted when null.
     */
    @GET
    @Headers({NetSetting.HEADER_API_APPMARK})
    Observable<BaseResponse<ArticleData>> getSpecialArticleList(@Url String url, @Query("page") String page, @Query("limit") String limit, @Query("specialId") String typeId, @Query("timePoint") String timePoint);



    /**
     * Reads InteractionData for one item, identified by the contentType plus sourcesId pair. This
     * path is under omnimedia-app-appconfig, while the POST endpoints below are under
     * omnimedia-app-universal.
     */
    @GET("/omnimedia-app-appconfig/contentDetail/getInteractionById")
    @Headers({NetSetting.HEADER_API_APPMARK})
    Observable<BaseResponse<InteractionData>> getArticleInteractionData(@Query("contentType") String contentType,
                                                                        @Query("sourcesId") String sourcesId);

    /**
     * The caller builds the RequestBody, so its media type and content are set outside this
     * interface. The response payload is untyped Object.
     */
    @POST("/omnimedia-app-universal/contentInteractive/addPraise")
    @Headers({NetSetting.HEADER_API_APPMARK, NetSetting.HEADER_API_VERSION})
    Observable<BaseResponse<Object>> doPraiseEvent(@Body RequestBody body);

    /**
     * Same contract as doPraiseEvent, at the addCollect path.
     */
    @POST("/omnimedia-app-universal/contentInteractive/addCollect")
    @Headers({NetSetting.HEADER_API_APPMARK, NetSetting.HEADER_API_VERSION})
    Observable<BaseResponse<Object>> doCollectEvent(@Body RequestBody body);

    /**
     * Same contract as doPraiseEvent, at the addComments path.
     */
    @POST("/omnimedia-app-universal/contentInteractive/addComments")
    @Headers({NetSetting.HEADER_API_APPMARK, NetSetting.HEADER_API_VERSION})
    Observable<BaseResponse<Object>> doCommentsEvent(@Body RequestBody body);

    /**
     * contentType filters the collection list. page and limit are Strings, so callers must convert
     * numeric paging values themselves.
     */
    @GET("/omnimedia-app-appconfig/articleList/getCollectListByContentType")
    @Headers({NetSetting.HEADER_API_APPMARK})
    Observable<BaseResponse<ArticleData>> getMyCollectionList(@Query("page") String page, @Query("limit") String limit, @Query("contentType") String contentType);


    /**
     * Messages are filtered by language. The GET methods after this one follow the same pattern,
     * and getUpgradeVersion takes int query values that Retrofit writes in decimal, e.g. sysCode 1
     * becomes sysCode=1.
     */
    @GET("/omnimedia-app-appconfig/articleList/getMyMessages")
    @Headers({NetSetting.HEADER_API_APPMARK})
    Observable<BaseResponse<ArticleData>> getMyMessageList(@Query("page") String page, @Query("limit") String limit, @Query("language") String language);

    //获取弹层信息(公告\广告)
    @GET("/omnimedia-app-appconfig/appConfig/getPopupMessages")
    @Headers({NetSetting.HEADER_API_APPMARK})
    Observable<BaseResponse<List<PopMessage>>> getPopMessageList(@Query("language") String language);

    //升级检查
    @GET("/omnimedia-app-appconfig/appConfig/getUpgradeVersion")
    @Headers({NetSetting.HEADER_API_APPMARK})
    Observable<BaseResponse<UpdateInfo>> getUpgradeVersion(@Query("channelCode") int channelCode,
                                                            @Query("sysCode") int sysCode,
                                                           @Query("versionsCode") int versionsCode);

    //搜索
    @GET("/omnimedia-app-appconfig/articleList/searchArticleByKeyword")
    @Headers({NetSetting.HEADER_API_APPMARK})
    Observable<BaseResponse<ArticleData>> getSearchResultList(@Query("page") String page,
                                                              @Query("limit") String limit,
                                                              @Query("keyword") String keyword);

    //获取翻译接口
    @GET
    @Headers({NetSetting.HEADER_API_APPMARK})
    Observable<BaseResponse<TranslateData>> getTranslateData(@Url String  url,
                                                             @Query("language") String language,
                                                             @Query("typeId") String typeId);

    //获取词汇列表接口
    @GET
    @Headers({NetSetting.HEADER_API_APPMARK})
    Observable<BaseResponse<List<TranslateNounData>>> getTranslateNounData(@Url String  url,
                                                                           @Query("code") String code);


}
