package cn.soltetro.utils;

import android.content.Context;
import android.os.Handler;

/**
 * Start-up loading of the splash screen: prepares the storage folders and loads the cached
 * configuration (GetConf) on a worker thread, so the next screens find it ready.
 */
public class StartupLoader {
    private final Context context;
    private final Handler handler;

    public StartupLoader(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void load() {
        new Thread("startup-loader") {
            @Override
            public void run() {
                CommUtils.prepareThread();
                CommUtils.prepare();
                CommUtils.initWithContext(context);
                GetConf.getInstance();
                LogUtils.debug("StartupLoader done for " + handler);
            }
        }.start();
    }
}
