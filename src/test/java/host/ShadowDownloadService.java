package host;

import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * Stands in for the device's download service behind {@link DownloadManager}, which Robolectric lacks (its
 * DownloadManager only records requests): each request is fetched from its URL (the stand-in server) on a thread
 * of its own and written to its destination file; then, on the main thread, it is marked successful (failed when
 * the fetch fails) and ACTION_DOWNLOAD_COMPLETE is sent with its id. Its file is served, as the device's
 * downloads provider does, at the address getUriForDownloadedFile gives (content://downloads/all_downloads/id).
 * Applied to the host and every test through src/test/resources/robolectric.properties.
 */
@Implements(DownloadManager.class)
public class ShadowDownloadService extends ShadowDownloadManager {

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        long id = super.enqueue(request);
        ShadowRequest download = Shadow.extract(request);
        download.setStatus(DownloadManager.STATUS_RUNNING);
        Context app = RuntimeEnvironment.getApplication();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            long size = fetch(download.getUri(), download.getDestination());
            main.post(() -> {
                download.setTotalSize(size);
                download.setBytesSoFar(Math.max(size, 0));
                download.setStatus(size >= 0 ? DownloadManager.STATUS_SUCCESSFUL : DownloadManager.STATUS_FAILED);
                Robolectric.setupContentProvider(Downloads.class, "downloads");
                app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                        .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            });
        }, "download " + id).start();
        return id;
    }

    /** The file's size, or -1 when it could not be fetched or written. */
    private static long fetch(Uri from, Uri to) {
        if (to == null || !"file".equals(to.getScheme())) return -1;
        File file = new File(to.getPath());
        try (InputStream in = new URL(from.toString()).openStream()) {
            file.getParentFile().mkdirs();
            return Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            file.delete();
            return -1;
        }
    }

    /** The downloads provider: a finished download's file and its name (the request's title). */
    public static class Downloads extends ContentProvider {
        private ShadowRequest finished(Uri uri) throws FileNotFoundException {
            DownloadManager manager = getContext().getSystemService(DownloadManager.class);
            DownloadManager.Request request = ((ShadowDownloadManager) Shadow.extract(manager)).getRequest(Long.parseLong(uri.getLastPathSegment()));
            ShadowRequest download = request == null ? null : Shadow.extract(request);
            if (download == null || download.getStatus() != DownloadManager.STATUS_SUCCESSFUL) throw new FileNotFoundException(uri.toString());
            return download;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(finished(uri).getDestination().getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            try {
                ShadowRequest download = finished(uri);
                MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
                cursor.addRow(new Object[] {download.getTitle() == null ? null : download.getTitle().toString(), download.getTotalSize()});
                return cursor;
            } catch (FileNotFoundException e) {
                return null;
            }
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
