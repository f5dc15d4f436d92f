/*
 * Builds Retrofit Api instances and holds static helpers for request interception and logging.
 * createApi pairs the given base URL with an OkHttp client (10-second connect, read and write
 * timeouts, plus an ApiInterceptor), a custom converter and RxJava2 call adapters. addHeaders
 * rewrites each request on an interceptor chain before it proceeds.
 */
package network;

import android.text.TextUtils;

import com.dq.base.manager.BaseUserManager;
import com.dq.base.utils.share.ApiInterceptor;
import com.zy.app.api.Api;
import com.zy.app.api.converter.ConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import timber.log.Timber;

import app.main.AppGlobals;
import user.UserManagerHolder;

public abstract class ApiFactory {
  private static final MediaType MEDIA_TYPE = Api.MEDIA_TYPE;

  /**
   * 创建API
   *
   * @param url baseUrl
   * @return api
   */
  public static Api createApi(String url) {
    final OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
      .readTimeout(10, TimeUnit.SECONDS)
      .writeTimeout(10, TimeUnit.SECONDS)
      .addInterceptor(new ApiInterceptor(1))
      .build();

    final Retrofit retrofit = new Retrofit.Builder().baseUrl(url)
      .addConverterFactory(ConverterFactory.create())
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .client(okHttpClient)
      .build();

    return retrofit.create(Api.class);
  }

  public static Response addHeaders(Interceptor.Chain chain) throws IOException {
    final BaseUserManager userManager = UserManagerHolder.INSTANCE;

    Request request = chain.request();
    Request.Builder builder = request.newBuilder()
      .header("Content-Type", "application/json; charset=utf-8")
            .header("Accept-language", AppGlobals.isNonItalianLanguage() ? "zh-CN" : "it-IT");

    // The token is set as the whole Authorization value, with no scheme prefix, and only for a
    // logged-in user.
    if (userManager.isLogin()) {
      builder.header("Authorization", userManager.getUserToken());
    }

    RequestBody body = request.body();
    if (body != null) {
      Buffer buffer = new Buffer();
      // The body is copied fully into memory and read back as UTF-8 so it can be rebuilt.
      body.writeTo(buffer);

      String content = buffer.readUtf8();
      // An empty body becomes "{}", so the server always gets a JSON object.
      if (TextUtils.isEmpty(content)) {
        content = "{}";
      }

      // post() makes every request that has a body a POST, typed with MEDIA_TYPE.
      builder.post(RequestBody.create(content, MEDIA_TYPE));
    }

    request = builder.build();
    return chain.proceed(request);
  }

  public static void logRequest(String message) {
    Timber.d("Api httpLOG : %s", message);
  }
}
