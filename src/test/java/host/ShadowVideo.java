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
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for the device's video and sound parts, which Robolectric lacks (it has no codecs, and its views have no
 * surfaces):
 * <ul>
 * <li>{@link Decoders}: the codec list holds an H.264 decoder (video/avc, baseline, main and high profile), whose
 * {@link android.media.MediaCodec} hands each sample on as its frame, so ExoPlayer's video renderer plays an H.264
 * video such as the stand-in server's clip;</li>
 * <li>{@link Surfaces}: a SurfaceView gets its Surface once it is attached to a window and tells its holder's
 * callbacks, as a device's does when the view is shown; it keeps it while the view lives (ExoPlayer would otherwise
 * fall back to a placeholder surface, which needs EGL);</li>
 * <li>{@link Texture}: a TextureView attached to a window has its SurfaceTexture, as a device's has from its first
 * frame;</li>
 * <li>{@link Player}: a MediaPlayer that a test gave no length reads its source (a file or a URL) as a phone's does, by
 * its content whatever its name ({@link Content}): it knows the length of an MP4, a WAV and an MP3, plays a live stream
 * on without an end, reports a video's first frame (MEDIA_INFO_VIDEO_RENDERING_START) once it starts playing, and tells
 * its error listener of a source it can't read (none, not found, unknown content) instead of preparing it.</li>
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
            MediaInfo given = getMediaInfo(dataSource);   // one a test gave stays; the host's own is read anew each time
            if (given == null || given instanceof Content) addMediaInfo(dataSource, Content.of(ReflectionHelpers.getField(dataSource, "dataSource")));
            super.doSetDataSource(dataSource);
        }

        /** A source that can't be read fails as on a phone: its error listener hears of it instead of its prepared one. */
        @Implementation
        @Override
        protected void prepareAsync() {
            super.prepareAsync();
            if (getMediaInfo() instanceof Content && getMediaInfo().getPreparationDelay() < 0) {
                postEvent((mp, player) -> player.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO));
            }
        }
    }

    /** What a phone's player learns from a source's own bytes: its length, and whether it shows a picture. */
    static final class Content extends MediaInfo {
        private static final int ENDLESS = -1, UNREADABLE = -2;

        /** {@code length} in ms, or ENDLESS (getDuration -1, no completion) or UNREADABLE (preparation fails). */
        private Content(int length, boolean video) {
            super(length < 0 ? Integer.MAX_VALUE : length, length == UNREADABLE ? -1 : 0);
            duration = Math.max(length, ENDLESS);
            if (video) scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }

        /**
         * The source (a file or a URL) by its content, whatever its name: an MP4 by its movie header ('mvhd' box; a video
         * if a track's handler is 'vide'), a WAV by its 'fmt ' and 'data' chunks, an MP3 (after any ID3 tag) by its first
         * frame's bit rate and the bytes that follow it. A WAV or MP3 whose source names no size (a live stream sent without
         * a length) plays on without an end; a source that can't be fetched or is none of these can't be read.
         */
        static Content of(String source) {
            byte[] bytes;
            long size;
            try {
                URLConnection connection = (source.startsWith("http") ? new URL(source) : new File(source).toURI().toURL()).openConnection();
                size = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream()) {
                    bytes = in.readNBytes(size < 0 ? 1024 : 1 << 20);   // a source sent without a length may have no end: its first bytes
                }
            } catch (IOException | RuntimeException e) {
                return new Content(UNREADABLE, false);
            }
            if (is(bytes, 4, "ftyp")) {
                boolean video = false;
                for (int i = 0; i + 16 <= bytes.length; i++) video |= is(bytes, i, "hdlr") && is(bytes, i + 12, "vide");
                for (int i = 4; i + 36 <= bytes.length; i++) {
                    if (!is(bytes, i, "mvhd")) continue;
                    boolean wide = bytes[i + 4] == 1;   // version 1: 64-bit times and duration
                    long scale = number(bytes, i + (wide ? 24 : 16), 4, false);
                    long duration = number(bytes, i + (wide ? 28 : 20), wide ? 8 : 4, false);
                    if (scale > 0) return new Content((int) (duration * 1000 / scale), video);
                }
            } else if (is(bytes, 0, "RIFF") && is(bytes, 8, "WAVE")) {
                long rate = 0;
                for (int i = 12; i + 16 <= bytes.length; i += 8 + (int) number(bytes, i + 4, 4, true)) {
                    if (is(bytes, i, "fmt ")) rate = number(bytes, i + 16, 4, true);   // bytes a second
                    if (is(bytes, i, "data") && rate > 0) {
                        return audio(size < 0 ? -1 : Math.min(number(bytes, i + 4, 4, true), size - i - 8) * 1000 / rate);
                    }
                }
            } else {
                int at = is(bytes, 0, "ID3") && bytes.length >= 10 ? 10 + (bytes[6] << 21 | bytes[7] << 14 | bytes[8] << 7 | bytes[9]) : 0;
                if (at + 4 <= bytes.length && (bytes[at] & 0xff) == 0xff && (bytes[at + 1] & 0xe6) == 0xe2) {   // frame sync, layer III
                    boolean mpeg1 = (bytes[at + 1] & 0x18) == 0x18;
                    int kbps = (mpeg1 ? MPEG1_KBPS : MPEG2_KBPS)[(bytes[at + 2] & 0xf0) >> 4];
                    if (kbps > 0) return audio(size < 0 ? -1 : (size - at) * 8 / kbps);
                }
            }
            return new Content(UNREADABLE, false);
        }

        private static final int[] MPEG1_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0};
        private static final int[] MPEG2_KBPS = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0};

        private static Content audio(long length) {
            return new Content(length < 0 ? ENDLESS : (int) length, false);
        }

        private static boolean is(byte[] bytes, int at, String text) {
            if (at < 0 || at + text.length() > bytes.length) return false;
            for (int i = 0; i < text.length(); i++) if (bytes[at + i] != text.charAt(i)) return false;
            return true;
        }

        /** The unsigned number of {@code size} bytes at {@code at}, big-endian (MP4) or little-endian (WAV). */
        private static long number(byte[] bytes, int at, int size, boolean little) {
            long n = 0;
            for (int i = 0; i < size; i++) n = n << 8 | (bytes[at + (little ? size - 1 - i : i)] & 0xff);
            return n;
        }
    }
}
