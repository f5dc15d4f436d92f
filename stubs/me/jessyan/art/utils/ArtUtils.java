// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: reaches the AppComponent from any context; shows a snackbar.
package me.jessyan.art.utils;

import android.content.Context;

import me.jessyan.art.base.App;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.AppManager;

public final class ArtUtils {
    private ArtUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "%s cannot be null", Context.class.getName());
        Preconditions.checkState(context.getApplicationContext() instanceof App,
                "Application does not implements App");
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    /** Shows the text on the activity in front (a toast when there is none). */
    public static void snackbarText(String text) {
        AppManager appManager = AppManager.getAppManager();
        if (appManager != null) {
            appManager.showSnackbar(text, false);
        }
    }

    public static void snackbarTextWithLong(String text) {
        AppManager appManager = AppManager.getAppManager();
        if (appManager != null) {
            appManager.showSnackbar(text, true);
        }
    }
}
