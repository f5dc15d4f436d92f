// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: keeps the list of live activities and the one in front,
// and shows the snackbar that ArtUtils.snackbarText asks for.
package me.jessyan.art.integration;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.util.LinkedList;
import java.util.List;

public final class AppManager {
    private static AppManager sAppManager;
    private final Application mApplication;
    private final List<Activity> mActivityList = new LinkedList<>();
    private Activity mCurrentActivity;

    public AppManager(Application application) {
        this.mApplication = application;
        sAppManager = this;
    }

    public static AppManager getAppManager() {
        return sAppManager;
    }

    public void showSnackbar(String message, boolean isLong) {
        Activity activity = getTopActivity();
        if (activity == null) {
            Toast.makeText(mApplication, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            return;
        }
        View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        try {
            Snackbar.make(view, message, isLong ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
        } catch (IllegalArgumentException e) {
            // no suitable parent (e.g. a theme without material attributes): fall back to a toast
            Toast.makeText(activity, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public synchronized Activity getTopActivity() {
        if (mCurrentActivity != null) {
            return mCurrentActivity;
        }
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    public synchronized List<Activity> getActivityList() {
        return mActivityList;
    }

    public synchronized void killAll() {
        for (Activity activity : new LinkedList<>(mActivityList)) {
            activity.finish();
        }
        mActivityList.clear();
    }

    public void appExit() {
        killAll();
    }

    public void release() {
        mActivityList.clear();
        mCurrentActivity = null;
    }
}
