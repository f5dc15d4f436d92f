package com.pelsarix.cinitalia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.soltetro.protocol.BaseProtocolPage;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.FileDownloader;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

/** What P1's tests need around the stand-in server: waiting for replies, asking it, its mailbox. */
public final class P1Server {
    private P1Server() {
    }

    /** Runs the main looper until done holds (server replies arrive from worker threads). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Asks the server's api/ServiceCenter.do directly: {code, msg, data}. */
    public static JSONObject ask(String query) throws Exception {
        byte[] reply = CommUtils.httpRequest(FileDownloader.getServerHost(), BaseProtocolPage.SERVICE_PATH, query + "&format=json");
        return new JSONObject(new String(reply, StandardCharsets.UTF_8));
    }

    /** The last code the server e-mailed to address. */
    public static String mailTo(String address) throws Exception {
        return new String(Files.readAllBytes(Paths.get(System.getProperty("standin.mail",
                System.getProperty("java.io.tmpdir") + "/standin-mail"), address)), StandardCharsets.UTF_8);
    }
}
