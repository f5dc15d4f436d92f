package com.zy.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zy.app.api.converter.RequestBodyConverter;
import com.zy.app.api.converter.ResponseBodyConverter;
import com.zy.app.model.bdfy.ReqTrans;
import com.zy.app.model.bdfy.RespTextTrans;
import com.zy.app.model.request.ReqComment;
import com.zy.app.model.request.ReqLogin;
import com.zy.app.model.request.ReqNews;
import com.zy.app.model.request.ReqProgram;

import java.nio.file.Paths;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import standin.server.StandInServer;

/** P3's API calls through the client's own converters, over HTTP, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StandInServerTest {
    private final Gson gson = new Gson();
    private final OkHttpClient client = new OkHttpClient();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer(Paths.get("stubs/standin/data"), 0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** POSTs body through RequestBodyConverter and reads the reply through ResponseBodyConverter. */
    private <T> JsonObject call(String path, T body, Class<T> type, boolean encrypt, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .post(new RequestBodyConverter<>(gson, gson.getAdapter(type), encrypt).convert(body));
        if (token != null) request.header("Authorization", token);
        try (Response response = client.newCall(request.build()).execute()) {
            if (encrypt) assertFalse(response.peekBody(Long.MAX_VALUE).string().contains("{\"total\""));
            return new ResponseBodyConverter<>(gson, gson.getAdapter(JsonObject.class), encrypt).convert(response.body());
        }
    }

    @Test
    public void encryptedListRequestIsAnsweredForItsProgramAndPage() throws Exception {
        ReqProgram program = new ReqProgram();
        program.programId = "1";
        JsonObject reply = call("app/content/homeData?pageSize=2&pageNum=2", program, ReqProgram.class, true, null);
        assertEquals(200, reply.get("code").getAsInt());
        JsonObject data = reply.getAsJsonObject("data");
        assertEquals(5, data.get("total").getAsInt());
        JsonArray rows = data.getAsJsonArray("rows");
        assertEquals(2, rows.size());
        assertEquals("103", rows.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("104", rows.get(1).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void postedCommentIsReadBackInTheArticleDetail() throws Exception {
        ReqLogin login = new ReqLogin("qq");
        login.platformId = "42";
        login.nickname = "Ana";
        String token = call("app/user/login", login, ReqLogin.class, false, null).get("data").getAsString();

        ReqComment comment = new ReqComment();
        comment.articleId = "102";
        comment.content = "Bellissimo";
        JsonObject posted = call("app/user/doComment", comment, ReqComment.class, true, token);
        assertEquals(200, posted.get("code").getAsInt());

        ReqNews news = new ReqNews();
        news.articleId = "102";
        JsonObject detail = call("app/content/articleDetail", news, ReqNews.class, true, token).getAsJsonObject("data");
        assertEquals("1", detail.get("commentCounts").getAsString());
        JsonObject read = detail.getAsJsonArray("commentList").get(0).getAsJsonObject();
        assertEquals(posted.get("data").getAsString(), read.get("id").getAsString());
        assertEquals("Bellissimo", read.get("content").getAsString());
        assertEquals("Ana", read.get("nickname").getAsString());
        assertEquals("1", read.get("isSelfComment").getAsString());
    }

    @Test
    public void signedTextTranslationIsAnsweredWordByWord() {
        BDFYApi api = new Retrofit.Builder().baseUrl(server.baseUrl() + "fanyi/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(BDFYApi.class);
        RespTextTrans reply = api.transText(new ReqTrans().cnToIt().sign("你好朋友")).blockingGet();
        assertEquals("zh", reply.from);
        assertEquals("ciao amico", reply.trans_result.get(0).dst);

        ReqTrans forged = new ReqTrans().cnToIt().sign("你好");
        forged.put("q", "谢谢");
        assertNull(api.transText(forged).blockingGet().trans_result);
    }
}
