/*
 * Keeps per-install and per-user settings in two key-value stores inherited from BaseUserManager.
 * appMMKV holds the device id, the first-open flag, the comment switch and the daily popup
 * suppression dates. userMMKV holds the logged-in user as Gson JSON and the login flag. Getters
 * fall back to defaults when a key is absent, and the device id is generated once and then cached.
 */
package user;

import android.media.MediaDrm;
import android.text.TextUtils;

import com.dq.base.manager.BaseUserManager;
import com.google.gson.Gson;
import com.zy.app.model.request.ReqLogin;
import com.zy.app.model.response.RespConfig;

import java.util.UUID;

import org.joda.time.LocalDate;

public final class UserManager extends BaseUserManager {

    public final Gson gson = new Gson();

    /**
     * Returns the cached id when one is present; otherwise builds an id and stores it, so later
     * calls return the same value.
     */
    public String getDeviceId() {
        String uuid = appMMKV.getString("_uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            UUID widevineUuid = new UUID(-1301668207276963122L, -6645017420763422227L);
            MediaDrm mediaDrm = null;
            try {
                // Creates a MediaDrm for the scheme UUID built from two fixed longs, then reads
                // its deviceUniqueId property bytes.
                mediaDrm = new MediaDrm(widevineUuid);
                byte[] wvId = mediaDrm.getPropertyByteArray("deviceUniqueId");
                StringBuilder sb = new StringBuilder();
                for (byte b : wvId) {
                    // Each byte becomes two lowercase hex digits, negative bytes included: byte -1
                    // gives ff and byte 10 gives 0a.
                    sb.append(String.format("%02x", b));
                }
                uuid = sb.toString();
            } catch (Exception e) {
                // Any failure, such as an unsupported scheme, falls back to a random UUID string.
                uuid = UUID.randomUUID().toString();
            } finally {
                if (mediaDrm != null) {
                    // Runs on every path, so the MediaDrm's resources are freed whether the read
                    // succeeded or not.
                    mediaDrm.release();
                }
            }
            appMMKV.putString("_uuid", uuid);
        }
        return uuid;
    }

    public ReqLogin getUserInfo() {
        // The {} default makes Gson return an empty ReqLogin instead of null when no user has been
        // saved.
        String userInfo = userMMKV.getString("_userInfo", "{}");
        return gson.fromJson(userInfo, ReqLogin.class);
    }

    public boolean isFirstOpen() {
        return appMMKV.getBoolean("_isFirstOpen", true);
    }

    public boolean isOpenComment() {
        return appMMKV.getBoolean("_isOpenComment", true);
    }

    public void saveLogin(ReqLogin user, String token) {
        userMMKV.putString("_userInfo", gson.toJson(user));
        saveUserToken(token);
        userMMKV.putBoolean("isLogin", true);
    }

    public void saveConfig(RespConfig config) {
        saveGrayModel(config.isGrayModel());
        appMMKV.putBoolean("_isOpenComment", config.isOpenComment());
    }

    public void markNotFirstOpen() {
        appMMKV.putBoolean("_isFirstOpen", false);
    }

    /**
     * The download is reported once, on the first open; the report's callback marks it done.
     */
    public boolean shouldReportDownload() {
        return isFirstOpen();
    }

    public void onDownloadReported() {
        markNotFirstOpen();
    }

    public boolean shouldShowPopNews() {
        String date = appMMKV.getString("_todayNotShowPopNews", null);
        if (TextUtils.isEmpty(date)) {
            return true;
        }
        LocalDate localDate = new LocalDate();
        // Compares against today's date in the default time zone, so a suppression stored on an
        // earlier day no longer matches and the popup shows again.
        return !date.equals(localDate.toString("yyyy-MM-dd"));
    }

    public boolean shouldShowPopTip() {
        String date = appMMKV.getString("_todayNotShowPopTip", null);
        if (TextUtils.isEmpty(date)) {
            return true;
        }
        LocalDate localDate = new LocalDate();
        return !date.equals(localDate.toString("yyyy-MM-dd"));
    }

    public void setTodayNotShowPopNews(boolean value) {
        if (value) {
            LocalDate localDate = new LocalDate();
            appMMKV.putString("_todayNotShowPopNews", localDate.toString("yyyy-MM-dd"));
        } else {
            // Clearing stores an empty string, which shouldShowPopNews treats the same as a
            // missing key.
            appMMKV.putString("_todayNotShowPopNews", "");
        }
    }

    public void setTodayNotShowPopTip(boolean value) {
        if (value) {
            LocalDate localDate = new LocalDate();
            appMMKV.putString("_todayNotShowPopTip", localDate.toString("yyyy-MM-dd"));
        } else {
            appMMKV.putString("_todayNotShowPopTip", "");
        }
    }
}
