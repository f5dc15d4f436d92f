package cn.soltetro.utils;

import android.text.TextUtils;

import java.net.InetAddress;

/**
 * Where the service runs. The address comes from a setting: the system properties
 * {@code soltetro.server.host}, {@code soltetro.server.port} and {@code soltetro.server.scheme}
 * (default: this machine, port 80, http).
 */
public class AppServerUtils {
    public static final String PROP_HOST = "soltetro.server.host";
    public static final String PROP_PORT = "soltetro.server.port";
    public static final String PROP_SCHEME = "soltetro.server.scheme";
    private static AppServerUtils instance;

    private String host;
    private int port;
    private String scheme;
    private String resolvedAddress;

    private AppServerUtils() {
        readSetting();
    }

    public static synchronized AppServerUtils getInstance() {
        if (instance == null) {
            instance = new AppServerUtils();
        }
        return instance;
    }

    private void readSetting() {
        host = System.getProperty(PROP_HOST, "localhost");
        port = CommUtils.parseInt(System.getProperty(PROP_PORT, "80"));
        scheme = System.getProperty(PROP_SCHEME, "http");
    }

    /**
     * Reads the setting again and resolves the host's address; with force, also when it was
     * resolved before. Answers the address (the host name when it can't be resolved).
     */
    public synchronized String refetchServerIp(boolean force) {
        if (force || resolvedAddress == null) {
            readSetting();
            try {
                resolvedAddress = InetAddress.getByName(host).getHostAddress();
            } catch (Exception e) {
                LogUtils.exception(e);
                resolvedAddress = null;
            }
        }
        return TextUtils.isEmpty(resolvedAddress) ? host : resolvedAddress;
    }

    public String getServerHost() {
        return host;
    }

    public int getServerPort() {
        return port;
    }

    public String getScheme() {
        return scheme;
    }
}
