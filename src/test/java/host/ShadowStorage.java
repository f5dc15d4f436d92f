package host;

import android.os.Environment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Stands in for the device's external storage, which Robolectric leaves removed (no card): it is mounted, as a
 * phone's is, so a program that plays, records or downloads only with storage ready does so. A test that wants
 * it not ready sets another state (e.g. {@link Environment#MEDIA_UNMOUNTED}) through {@link ShadowEnvironment}.
 * Applied to the host and every test through src/test/resources/robolectric.properties.
 */
@Implements(Environment.class)
public class ShadowStorage extends ShadowEnvironment {

    @Implementation
    protected static String getExternalStorageState() {
        String state = ShadowEnvironment.getExternalStorageState();
        return Environment.MEDIA_REMOVED.equals(state) ? Environment.MEDIA_MOUNTED : state;
    }
}
