package host;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for the device's video parts, which Robolectric lacks (it has no codecs, and its views have no surfaces):
 * <ul>
 * <li>{@link Decoders}: the codec list holds an H.264 decoder (video/avc, baseline, main and high profile), whose
 * {@link android.media.MediaCodec} hands each sample on as its frame, so ExoPlayer's video renderer plays an H.264
 * video such as the stand-in server's clip;</li>
 * <li>{@link Surfaces}: a SurfaceView gets its Surface once it is attached to a window and tells its holder's
 * callbacks, as a device's does when the view is shown; it keeps it while the view lives (ExoPlayer would otherwise
 * fall back to a placeholder surface, which needs EGL);</li>
 * <li>{@link Texture}: a TextureView attached to a window has its SurfaceTexture, as a device's has from its first
 * frame;</li>
 * <li>{@link Player}: a MediaPlayer playing an MP4 (a file or a URL) that Robolectric was given no length for knows
 * the length its movie header names.</li>
 * </ul>
 * Applied to the host and every test through src/test/resources/robolectric.properties.
 */
public final class ShadowVideo {
    private ShadowVideo() {
    }

    @Implements(MediaCodecList.class)
    public static class Decoders extends ShadowMediaCodecList {
        static final String AVC = "host.avc.decoder";

        /** The list is read anew after each reset of Robolectric's codecs; the decoder joins it each time. */
        @Implementation
        protected static int native_getCodecCount() {
            int count = ShadowMediaCodecList.native_getCodecCount();
            for (int i = 0; i < count; i++) {
                if (AVC.equals(getNewCodecInfoAt(i).getName())) return count;
            }
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
            CodecProfileLevel[] levels = new CodecProfileLevel[3];
            int[] profiles = {CodecProfileLevel.AVCProfileBaseline, CodecProfileLevel.AVCProfileMain, CodecProfileLevel.AVCProfileHigh};
            for (int i = 0; i < levels.length; i++) {
                levels[i] = new CodecProfileLevel();
                levels[i].profile = profiles[i];
                levels[i].level = CodecProfileLevel.AVCLevel51;
            }
            addCodec(MediaCodecInfoBuilder.newBuilder().setName(AVC).setCapabilities(
                    MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setProfileLevels(levels)
                            .setColorFormats(new int[] {CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
            ShadowMediaCodec.addDecoder(AVC, new ShadowMediaCodec.CodecConfig(256 * 1024, 256 * 1024, (in, out) -> out.put(in)));
            return count + 1;
        }
    }

    @Implements(SurfaceView.class)
    public static class Surfaces extends ShadowSurfaceView {
        @RealObject private SurfaceView view;
        private final Holder holder = new Holder();

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }

        @Implementation
        @Override
        protected void onAttachedToWindow() {
            if (holder.surface == null) holder.surface = new Surface(new SurfaceTexture(false));
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
        }

        private class Holder extends FakeSurfaceHolder {
            private Surface surface;

            @Override
            public Surface getSurface() {
                return surface;
            }

            @Override
            public Rect getSurfaceFrame() {
                return new Rect(0, 0, view.getWidth(), view.getHeight());
            }
        }
    }

    @Implements(TextureView.class)
    public static class Texture extends ShadowTextureView {
        @RealObject private TextureView view;
        private SurfaceTexture texture;

        @Implementation
        protected SurfaceTexture getSurfaceTexture() {
            if (texture == null && view.isAttachedToWindow()) texture = new SurfaceTexture(false);
            return texture;
        }
    }

    @Implements(MediaPlayer.class)
    public static class Player extends ShadowMediaPlayer {
        @Override
        public void doSetDataSource(DataSource dataSource) {
            if (getMediaInfo(dataSource) == null) {
                int length = mp4Length(ReflectionHelpers.getField(dataSource, "dataSource"));
                if (length >= 0) addMediaInfo(dataSource, new MediaInfo(length, 0));
            }
            super.doSetDataSource(dataSource);
        }

        /** The length in ms that the movie header ('mvhd' box) of the MP4 at {@code source} names; -1 if none. */
        static int mp4Length(String source) {
            byte[] bytes;
            try (InputStream in = source.startsWith("http") ? new URL(source).openStream() : new FileInputStream(source)) {
                bytes = in.readNBytes(1 << 20);
            } catch (IOException | RuntimeException e) {
                return -1;
            }
            for (int i = 4; i + 36 <= bytes.length; i++) {
                if (bytes[i] != 'm' || bytes[i + 1] != 'v' || bytes[i + 2] != 'h' || bytes[i + 3] != 'd') continue;
                boolean wide = bytes[i + 4] == 1;   // version 1: 64-bit times and duration
                long scale = number(bytes, i + (wide ? 24 : 16), 4);
                long duration = number(bytes, i + (wide ? 28 : 20), wide ? 8 : 4);
                return scale > 0 ? (int) (duration * 1000 / scale) : -1;
            }
            return -1;
        }

        private static long number(byte[] bytes, int at, int size) {
            long n = 0;
            for (int i = 0; i < size; i++) n = n << 8 | (bytes[at + i] & 0xff);
            return n;
        }
    }
}
