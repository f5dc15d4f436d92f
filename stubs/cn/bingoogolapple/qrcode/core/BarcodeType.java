// Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-core / bga-qrcode-zbar 1.3.7), not served by the registry:
// which codes a scanner looks for: all, or the caller's own list.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ALL, CUSTOM
}
