// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: the app's configuration hook, named in the manifest as
// <meta-data android:name="<class>" android:value="ConfigModule"/>.
package me.jessyan.art.integration;

import android.app.Application;
import android.content.Context;

import java.util.List;

import me.jessyan.art.base.delegate.AppLifecycles;
import me.jessyan.art.di.module.GlobalConfigModule;

public interface ConfigModule {
    void applyOptions(Context context, GlobalConfigModule.Builder builder);

    void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);

    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);
}
