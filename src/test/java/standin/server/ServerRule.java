package standin.server;

import java.net.BindException;
import java.net.URI;
import java.nio.file.Paths;

import org.junit.rules.ExternalResource;

/**
 * Runs the stand-in server (stubs/standin) on the port the programs are pointed at (setting app.api.base)
 * around each test: {@code @Rule public ServerRule server = new ServerRule();}. Another run on this machine
 * may hold the port for a moment, so it retries for up to a minute.
 */
public class ServerRule extends ExternalResource {
    private StandInServer server;

    @Override
    protected void before() throws Exception {
        int port = URI.create(System.getProperty("app.api.base")).getPort();
        for (int attempt = 0; server == null; attempt++) {
            try {
                server = new StandInServer(Paths.get("stubs/standin/data"), port).start();
            } catch (BindException busy) {
                if (attempt == 120) throw busy;
                Thread.sleep(500);
            }
        }
    }

    @Override
    protected void after() {
        if (server != null) server.stop();
    }

    public String baseUrl() {
        return server.baseUrl();
    }

    /** Makes the server's open-screen ad the one given (JSON, fields as in ads.json). */
    public void openScreen(String json) {
        server.openScreen(com.google.gson.JsonParser.parseString(json).getAsJsonObject());
    }

    /** How often the app reported {@code call} (e.g. "content/articleStatistics") for an article and type. */
    public int counted(String call, String articleId, String type) {
        return server.counted(call, articleId, type);
    }
}
