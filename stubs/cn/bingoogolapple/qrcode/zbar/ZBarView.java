// Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-core / bga-qrcode-zbar 1.3.7), not served by the registry:
// the ZBar scanner view; there is no ZBar native library here, so frames are decoded with the
// served ZXing core (com.google.zxing:core), limited to the formats asked for.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ZBarView extends QRCodeView {
    private final MultiFormatReader reader = new MultiFormatReader();

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(BarcodeType.ALL, null);
    }

    public void setType(BarcodeType type, List<BarcodeFormat> formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (type == BarcodeType.CUSTOM && formats != null && !formats.isEmpty()) {
            List<com.google.zxing.BarcodeFormat> list = new ArrayList<>();
            for (BarcodeFormat f : formats) {
                list.add(f.zxing);
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, list);
        }
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        synchronized (reader) {
            reader.setHints(hints);
        }
    }

    @Override
    protected String processData(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        synchronized (reader) {
            try {
                return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
            } catch (ReaderException e) {
                return null;
            } finally {
                reader.reset();
            }
        }
    }
}
