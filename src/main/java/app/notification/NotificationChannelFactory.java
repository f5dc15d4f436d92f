/*
 * Builds a NotificationChannel from the given id and importance, with the same fixed string as its
 * user-visible name in every case.
 */
package app.notification;

import android.app.NotificationChannel;

public abstract class NotificationChannelFactory {

    public static NotificationChannel createChannel(int importance, String channelId) {
        return new NotificationChannel(channelId, "com.luck.picture.lib", importance);
    }
}
