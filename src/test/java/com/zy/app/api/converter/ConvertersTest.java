package com.zy.app.api.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zy.app.model.response.RespConfig;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Converter;

/** The API's AES "data" envelope, through the client's own converters and the native library. */
@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    @Test
    public void encryptedRequestDecodesThroughTheResponseConverter() throws Exception {
        Gson gson = new Gson();
        RespConfig config = new RespConfig();
        config.blackSwitch = "1";
        config.commentSwitch = "0";

        Converter<RespConfig, RequestBody> request =
                new RequestBodyConverter<>(gson, gson.getAdapter(RespConfig.class), true);
        Buffer sent = new Buffer();
        request.convert(config).writeTo(sent);
        String envelope = sent.readUtf8();
        assertTrue(envelope.startsWith("{\"data\":\""));
        assertFalse(envelope.contains("blackSwitch"));

        // the server answers with the same envelope around the same encrypted data
        String reply = envelope.replace("{", "{\"code\":200,\"msg\":\"ok\",");
        Converter<ResponseBody, JsonObject> response =
                new ResponseBodyConverter<>(gson, gson.getAdapter(JsonObject.class), true);
        JsonObject body = response.convert(ResponseBody.create(reply, MediaType.parse("application/json")));
        assertEquals(200, body.get("code").getAsInt());
        assertEquals("1", body.getAsJsonObject("data").get("blackSwitch").getAsString());
        assertEquals("0", body.getAsJsonObject("data").get("commentSwitch").getAsString());
    }
}
