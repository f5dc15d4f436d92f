/*
 * Routes a completed Graph API response, together with the log list given at construction, to one
 * of two report handlers. The integer passed in chooses the handler: 0 goes to ANRHandler and any
 * other value goes to the CrashHandler companion.
 */
package app.diagnostics;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;

import java.util.List;

public final class CrashReportCallback implements GraphRequest.Callback {
    public final int kind;
    public final List logs;

    public CrashReportCallback(List logs, int kind) {
        this.kind = kind;
        this.logs = logs;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        switch (kind) {
            case 0:
                ANRHandler.b(logs, response);
                return;
            default:
                CrashHandler.Companion companion = CrashHandler.Companion;
                companion.a(logs, response);
        }
    }
}
