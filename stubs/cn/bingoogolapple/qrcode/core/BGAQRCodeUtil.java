// Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-core / bga-qrcode-zbar 1.3.7), not served by the registry:
// the debug switch (debug logs each decode attempt).
package cn.bingoogolapple.qrcode.core;

public class BGAQRCodeUtil {
    private static boolean debug;

    public static void setDebug(boolean value) {
        debug = value;
    }

    public static boolean isDebug() {
        return debug;
    }
}
