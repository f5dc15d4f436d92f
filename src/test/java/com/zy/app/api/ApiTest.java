package com.zy.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dq.base.App;
import com.dq.base.api.DQResponseBody;
import com.dq.base.manager.RealmManager;
import com.zy.app.model.bdfy.ReqTrans;
import com.zy.app.model.bdfy.RespPicTrans;
import com.zy.app.model.request.ReqComment;
import com.zy.app.model.request.ReqLogin;
import com.zy.app.model.request.ReqNews;
import com.zy.app.model.request.ReqProgram;
import com.zy.app.model.response.ColumnData;
import com.zy.app.model.response.CommentData;
import com.zy.app.model.response.RespListData;
import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.module.startup.StartUpActivityTest;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ServerRule;
import user.UserManagerHolder;

/** P3's own API clients (App.getApi, built by ZYApplication from the settings) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void setUp() throws Exception {
        StartUpActivityTest.firstInstall();
    }

    @After
    public void stop() {
        RealmManager.INSTANCE.close();
    }

    @Test
    public void listDetailAndAPostedCommentReadBack() {
        Api api = App.getApi(Api.class);
        ReqProgram program = new ReqProgram();
        program.programId = "1";
        RespListData<ColumnData> page = api.homeData(2, 2, program).blockingGet().data;
        assertEquals(5, page.total);
        assertEquals("103", page.rows.get(0).id);
        assertEquals("104", page.rows.get(1).id);

        ReqLogin login = new ReqLogin("qq");
        login.platformId = "42";
        login.nickname = "Ana";
        UserManagerHolder.INSTANCE.saveLogin(login, api.login(login).blockingGet().data);
        ReqComment comment = new ReqComment();
        comment.articleId = "102";
        comment.content = "Bellissimo";
        DQResponseBody<String> posted = api.doComment(comment).blockingGet();
        assertEquals(200, posted.code);

        ReqNews news = new ReqNews();
        news.articleId = "102";
        RespNewsDetail detail = api.newsDetail(news).blockingGet().data;
        CommentData read = detail.commentList.get(0);
        assertEquals(posted.data, read.id);
        assertEquals("Bellissimo", read.content);
        assertEquals("Ana", read.nickname);
        assertEquals("1", detail.getCommentNum());
    }

    @Test
    public void pictureTranslationReadsTheImagesTextAndRefusesAnImageWithout() throws Exception {
        BDFYApi api = App.getApi(BDFYApi.class);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.write(photo.toPath(), png("谢谢朋友"));
        ReqTrans request = new ReqTrans().cnToIt(true).sign(photo);
        RespPicTrans reply = api.transPic(request, request.getPicReq()).blockingGet();
        assertEquals("0", reply.error_code);
        assertEquals("谢谢朋友", reply.data.sumSrc);
        assertEquals("grazie amico", reply.data.sumDst);

        Files.write(photo.toPath(), png(null));
        ReqTrans blank = new ReqTrans().cnToIt(true).sign(photo);
        RespPicTrans refused = api.transPic(blank, blank.getPicReq()).blockingGet();
        assertEquals("69005", refused.error_code);
        assertNull(refused.data);
    }

    /** A 1x1 PNG, with the text in a tEXt chunk when there is one. */
    private static byte[] png(String text) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(data, "IHDR", new byte[] {0, 0, 0, 1, 0, 0, 0, 1, 8, 0, 0, 0, 0});
        if (text != null) chunk(data, "tEXt", ("Comment\0" + text).getBytes(StandardCharsets.UTF_8));
        chunk(data, "IDAT", new byte[] {0x78, (byte) 0x9c, 0x63, 0x60, 0, 0, 0, 2, 0, 1});
        chunk(data, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws Exception {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(body);
        out.writeInt(body.length);
        out.writeBytes(type);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }
}
