// Stand-in for the Baidu OCR SDK (com.baidu.ocr, ocr-sdk and its sample code), not served by the registry:
// the sample's helper that recognises a photo and hands the JSON answer to a listener.
package com.baidu.ocr;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;

public class RecognizeService {
    public interface ServiceListener {
        void onResult(String result);
    }

    public static void recAccurateBasic(Context ctx, String filePath, final ServiceListener listener) {
        OCR.getInstance(ctx).recognizeAccurateBasic(filePath, new OnResultListener<String>() {
            @Override
            public void onResult(String result) {
                listener.onResult(result);
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(error.getMessage());
            }
        });
    }
}
