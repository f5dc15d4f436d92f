// Stand-in for the mylhyl zxing scanner (com.mylhyl:zxingscanner 2.1.6), not served by the registry:
// the listener that receives a decoded code.
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {
    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
