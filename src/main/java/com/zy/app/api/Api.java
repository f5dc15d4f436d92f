/*
 * Declares the app's Retrofit endpoints, each a POST to a relative path that yields an RxJava
 * Single of DQResponseBody wrapping the payload type. A call takes nothing, a request object sent
 * as the JSON body, or pageSize and pageNum query parameters, usually with a body as well. When
 * Retrofit is built with this package's ConverterFactory, every call goes through the encrypted
 * path except login, whose bare @Encrypt turns encryption off. A Single emits one result or one
 * error per subscription.
 */
package com.zy.app.api;

import com.dq.base.api.DQResponseBody;
import com.zy.app.model.request.ReqAppConfig;
import com.zy.app.model.request.ReqCode;
import com.zy.app.model.request.ReqComment;
import com.zy.app.model.request.ReqDownload;
import com.zy.app.model.request.ReqIds;
import com.zy.app.model.request.ReqLogEvent;
import com.zy.app.model.request.ReqLogin;
import com.zy.app.model.request.ReqMoreComment;
import com.zy.app.model.request.ReqNews;
import com.zy.app.model.request.ReqPV;
import com.zy.app.model.request.ReqProgram;
import com.zy.app.model.request.ReqSearch;
import com.zy.app.model.request.ReqSpecial;
import com.zy.app.model.response.ColumnData;
import com.zy.app.model.response.CommentData;
import com.zy.app.model.response.LoveData;
import com.zy.app.model.response.RespAppConfig;
import com.zy.app.model.response.RespAppUpdate;
import com.zy.app.model.response.RespComment;
import com.zy.app.model.response.RespConfig;
import com.zy.app.model.response.RespFriendshipProgram;
import com.zy.app.model.response.RespListData;
import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.model.response.RespNewsFocusRecommend;
import com.zy.app.model.response.RespOpenScreen;
import com.zy.app.model.response.RespOtherProgramStyle;
import com.zy.app.model.response.RespPopInfo;
import com.zy.app.model.response.RespProgram;
import com.zy.app.model.response.RespSearch;
import com.zy.app.model.response.RespTransScene;
import com.zy.app.model.response.RespTranslateClasData;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MediaType;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime; the paths have no leading slash, so they are
 * appended to the base URL's path rather than replacing it.
 */
public interface Api {
    /**
     * Interface fields are implicitly public static final, so this is parsed once when Api is
     * initialized; it holds the same media type that RequestBodyConverter sends.
     */
    MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    /**
     * 获取配置
     */
    @POST("app/content/config")
    Single<DQResponseBody<RespConfig>> getConfig();

    /**
     * 检查更新
     */
    @POST("app/content/checkUpdate/1")
    Single<DQResponseBody<RespAppUpdate>> checkUpdate();

    /**
     * 获取应用配置
     */
    @POST("app/appKey/getConfig")
    Single<DQResponseBody<List<RespAppConfig>>> getAppConfig(@Body ReqAppConfig request);

    /**
     * 埋点
     */
    @POST("app/content/burialPoint")
    Single<DQResponseBody<Object>> burialPoint(@Body ReqPV request);

    /**
     * 下载统计
     */
    @POST("app/content/downloadStatistics")
    Single<DQResponseBody<Object>> downloadStatistics(@Body ReqDownload request);

    /*新问闻相关接口*/
    /**
     * 获取上方导航
     */
    @POST("app/content/homeProgram")
    Single<DQResponseBody<List<RespProgram>>> homeProgram();

    /**
     * Takes no body and returns the same RespProgram list shape as homeProgram, from a separate
     * endpoint.
     */
    @POST("app/content/foodProgram")
    Single<DQResponseBody<List<RespProgram>>> foodProgram();

    /**
     * 获取翻译风格
     */
    @POST("app/content/foodTranslateProgramStyle")
    Single<DQResponseBody<RespOtherProgramStyle>> foodTranslateProgramStyle();

    /**
     * Same shape as foodProgram: no arguments, and a list of RespProgram comes back.
     */
    @POST("app/content/translateProgram")
    Single<DQResponseBody<List<RespProgram>>> translateProgram();

    /**
     * Same shape as foodProgram and translateProgram: no arguments, and a list of RespProgram
     * comes back.
     */
    @POST("app/content/auditionProgram")
    Single<DQResponseBody<List<RespProgram>>> auditionProgram();

    /**
     * Returns RespFriendshipProgram items rather than RespProgram, while cooperateData below pages
     * through ColumnData with a ReqProgram body.
     */
    @POST("app/content/cooperateProgram")
    Single<DQResponseBody<List<RespFriendshipProgram>>> cooperateProgram();

    /**
     * pageSize and pageNum go into the query string in this order, and ReqProgram becomes the JSON
     * body; e.g. cooperateData(10, 2, req) posts to
     * app/content/cooperateData?pageSize=10&pageNum=2 and gets back a RespListData page of
     * ColumnData.
     */
    @POST("app/content/cooperateData")
    Single<DQResponseBody<RespListData<ColumnData>>> cooperateData(@Query(value = "pageSize") int pageSize,
                                                                   @Query(value = "pageNum") int pageNum,
                                                                   @Body ReqProgram request);

    /**
     * 获取分类新闻
     */
    @POST("app/content/homeData")
    Single<DQResponseBody<RespListData<ColumnData>>> homeData(@Query(value = "pageSize") int pageSize,
                                                              @Query(value = "pageNum") int pageNum,
                                                              @Body ReqProgram request);

    /**
     * Same paging contract as homeData: paging in the query string plus a ReqProgram body,
     * returning a page of ColumnData.
     */
    @POST("app/content/foodData")
    Single<DQResponseBody<RespListData<ColumnData>>> foodData(@Query(value = "pageSize") int pageSize,
                                                              @Query(value = "pageNum") int pageNum,
                                                              @Body ReqProgram request);

    /**
     * Same paging contract as homeData and foodData, against the translate endpoint.
     */
    @POST("app/content/translateData")
    Single<DQResponseBody<RespListData<ColumnData>>> translateData(@Query(value = "pageSize") int pageSize,
                                                                   @Query(value = "pageNum") int pageNum,
                                                                   @Body ReqProgram request);

    /**
     * 获取轮播新闻
     */
    @POST("app/content/rolling")
    Single<DQResponseBody<RespPopInfo>> popNews();

    /**
     * 获取开屏图片
     */
    @POST("app/content/openScreen")
    Single<DQResponseBody<List<RespOpenScreen>>> openScreen();

    /**
     * 分类分页获取焦点图、要闻、时评、专题
     */
    @POST("app/content/homeDataFocusRecommend")
    Single<DQResponseBody<RespNewsFocusRecommend>> focusRecommend(@Body ReqProgram request);

    /**
     * Paged by query parameters only, with no body, so no request converter runs; the items use
     * the Banner type nested in RespNewsFocusRecommend, the same response type that focusRecommend
     * returns whole.
     */
    @POST("app/content/italyBannerOneMore")
    Single<DQResponseBody<RespListData<RespNewsFocusRecommend.Banner>>> italyBannerOneMore(@Query(value = "pageSize") int pageSize,
                                                                                          @Query(value = "pageNum") int pageNum);

    /**
     * 专题详情获取
     */
    @POST("app/content/specialList")
    Single<DQResponseBody<RespListData<ColumnData>>> specialList(@Query(value = "pageSize") int pageSize,
                                                                 @Query(value = "pageNum") int pageNum,
                                                                 @Body ReqSpecial request);

    /**
     * 首页常用翻译点击量数据获取
     */
    @POST("app/content/translateHotWordMajor")
    Single<DQResponseBody<List<RespTranslateClasData>>> translateHotWordMajor();

    /**
     * 点击翻译热词获取当前领域下的场景
     */
    @POST("app/content/translateHotWordSon")
    Single<DQResponseBody<RespTransScene>> translateHotWordSon(@Body ReqCode request);

    /**
     * 关注的新闻数据获取
     */
    @POST("app/user/myCollectList")
    Single<DQResponseBody<List<LoveData>>> myCollectList();

    /**
     * 关注的新闻数据删除
     */
    @POST("app/user/myCollectListDel")
    Single<DQResponseBody<Object>> myCollectListDel(@Body ReqIds request);

    /**
     * 收藏的评论数据获取
     */
    @POST("app/user/myComment")
    Single<DQResponseBody<List<RespComment>>> myComment();

    /**
     * 收藏的评论评论删除
     */
    @POST("app/user/deleteComment")
    Single<DQResponseBody<Object>> deleteComment(@Body ReqComment request);

    /**
     * 用户登陆
     */
    @Encrypt
    @POST("app/user/login")
    Single<DQResponseBody<String>> login(@Body ReqLogin request);

    /**
     * 用户注销
     */
    @POST("app/user/cancellation")
    Single<DQResponseBody<Object>> cancellation();

    /**
     * 获取用户评论数据
     */
    @POST("app/user/newsComment")
    Single<DQResponseBody<List<RespComment>>> newsComment();

    /**
     * 获取用户点赞的新闻
     */
    @POST("app/user/newsLikes")
    Single<DQResponseBody<List<RespComment>>> newsLikes();

    /**
     * 获取搜素内容
     */
    @POST("app/content/search")
    Single<DQResponseBody<RespSearch>> search(@Query(value = "pageSize") int pageSize,
                                              @Query(value = "pageNum") int pageNum,
                                              @Body ReqSearch request);


    /*-----------------------------------------------*/

    /**
     * 新闻点赞
     */
    @POST("app/user/articleLike")
    Single<DQResponseBody<Object>> newsGood(@Body ReqNews request);

    /**
     * 取消新闻点赞
     */
    @POST("app/user/articleUnLike")
    Single<DQResponseBody<Object>> cancelNewsGood(@Body ReqNews request);

    /**
     * 新闻收藏
     */
    @POST("app/user/articleCollect")
    Single<DQResponseBody<Object>> newsLove(@Body ReqNews request);

    /**
     * 取消新闻收藏
     */
    @POST("app/user/articleUnCollect")
    Single<DQResponseBody<Object>> cancelNewsLove(@Body ReqNews request);

    /**
     * 获取详情
     */
    @POST("app/content/articleDetail")
    Single<DQResponseBody<RespNewsDetail>> newsDetail(@Body ReqNews request);

    /**
     * 获取更多评论
     */
    @POST("app/content/moreComments")
    Single<DQResponseBody<List<CommentData.Child>>> moreComments(@Body ReqMoreComment request);

    /**
     * 评论点赞
     */
    @POST("app/user/commentLike")
    Single<DQResponseBody<Object>> commentGood(@Body ReqComment request);

    /**
     * 取消评论点赞
     */
    @POST("app/user/commentUnLike")
    Single<DQResponseBody<Object>> cancelCommentGood(@Body ReqComment request);

    /**
     * Posts a ReqComment and expects a String payload, unlike the like and delete calls that take
     * the same request type and return Object.
     */
    @POST("app/user/doComment")
    Single<DQResponseBody<String>> doComment(@Body ReqComment request);

    /**
     * 退出登录
     */
    @POST("app/user/logout")
    Single<DQResponseBody<Object>> logout();

    /**
     * Sends a ReqLogEvent; the payload is typed Object, so Gson maps whatever comes back to
     * generic maps, lists or primitives.
     */
    @POST("app/content/articleStatistics")
    Single<DQResponseBody<Object>> articleStatistics(@Body ReqLogEvent request);

}
