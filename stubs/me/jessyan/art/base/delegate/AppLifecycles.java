// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: the Application's life, as handed to delegates and config modules.
package me.jessyan.art.base.delegate;

import android.app.Application;
import android.content.Context;

public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
