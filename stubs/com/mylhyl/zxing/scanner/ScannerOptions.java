// Stand-in for the mylhyl zxing scanner (com.mylhyl:zxingscanner 2.1.6), not served by the registry:
// how the scan frame is drawn.
package com.mylhyl.zxing.scanner;

public class ScannerOptions {
    int frameOutsideColor = 0x60000000;
    int frameCornerColor = 0xff00ff00;
    int frameTopMargin;
    String tipText;
    int tipTextColor = 0xffffffff;

    public static class Builder {
        private final ScannerOptions options = new ScannerOptions();

        public Builder setFrameOutsideColor(int color) {
            options.frameOutsideColor = color;
            return this;
        }

        public Builder setFrameCornerColor(int color) {
            options.frameCornerColor = color;
            return this;
        }

        public Builder setFrameTopMargin(int margin) {
            options.frameTopMargin = margin;
            return this;
        }

        public Builder setTipText(String text) {
            options.tipText = text;
            return this;
        }

        public Builder setTipTextColor(int color) {
            options.tipTextColor = color;
            return this;
        }

        public ScannerOptions build() {
            return options;
        }
    }
}
