// Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-core / bga-qrcode-zbar 1.3.7), not served by the registry:
// a code format a ZBarView can be told to look for.
package cn.bingoogolapple.qrcode.zbar;

public class BarcodeFormat {
    public static final BarcodeFormat QRCODE = new BarcodeFormat(64, "QRCODE", com.google.zxing.BarcodeFormat.QR_CODE);

    private final int id;
    private final String name;
    final com.google.zxing.BarcodeFormat zxing;

    private BarcodeFormat(int id, String name, com.google.zxing.BarcodeFormat zxing) {
        this.id = id;
        this.name = name;
        this.zxing = zxing;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
