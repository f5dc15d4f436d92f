/*
 * Forwards a finished Graph API response to an instrumentation handler, along with the payload
 * held since construction. The type the payload must have depends on the selector: an
 * InstrumentData for 0 and an ArrayList for any other value.
 */
package app.instrument;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import java.util.ArrayList;

public final class InstrumentCallback implements GraphRequest.Callback {
    public final int kind;
    public final Object data;

    public InstrumentCallback(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        // kind 0 forwards to the exception analyzer, anything else to the error report handler
        switch (kind) {
            // If the payload does not match the type the selector expects, the cast here or below
            // throws a ClassCastException.
            case 0: ExceptionAnalyzer.a((InstrumentData) data, graphResponse); break;
            default: ErrorReportHandler.a((ArrayList) data, graphResponse); break;
        }
    }
}
