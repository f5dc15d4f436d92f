/*
 * Packs a numbered action and up to three objects into a Runnable, so one class can serve sixteen
 * deferred calls plus a fallback. The constructor fixes the receiver b, the selector a and the two
 * arguments c and d. run then casts those three objects to the types the selected case expects and
 * forwards them to a static helper. Nothing changes between runs, so running the same instance
 * twice repeats the same call with the same objects.
 */
package androidx.camera.core.processing

import android.content.Context
import android.os.Bundle

import androidx.camera.core.ImageProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore

import java.util.concurrent.Callable
import java.util.concurrent.Executor

import kotlin.jvm.internal.Ref

// Runs the action selected by [a] on the receiver [b] with the arguments [c] and [d].
public class c(
    @JvmField val b: Any?,
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Runnable {
    /**
     * The caller must pair each selector with objects of the matching types. A cast that does not
     * fit throws ClassCastException, and a null cast to a non-null type throws
     * NullPointerException, before any helper is reached.
     */
    override fun run() {
        // Selectors 0 to 15 pick a case. Any other value, including a negative number or 16, falls
        // through to the else branch, which treats b as CrashlyticsCore, c as Throwable and d as a
        // Map.
        when (a) {
            0 -> DefaultSurfaceProcessor.m(
                b as DefaultSurfaceProcessor,
                c as Runnable,
                d as Runnable
            )
            1 -> InternalImageProcessor.b(
                b as InternalImageProcessor,
                c as ImageProcessor.Request,
                d as CallbackToFutureAdapter.Completer<*>
            )
            2 -> SurfaceProcessorNode.a(
                b as SurfaceProcessorNode,
                c as SurfaceEdge,
                d as Map.Entry<*, *>
            )
            3 -> DualSurfaceProcessor.a(
                b as DualSurfaceProcessor,
                c as Runnable,
                d as Runnable
            )
            // Here c is the Executor and d the callback, the reverse of case 5, so the constructor
            // arguments must follow the case being built.
            4 -> AudioSource.b(
                b as AudioSource,
                c as Executor,
                d as AudioSource.AudioSourceCallback
            )
            5 -> BufferedAudioStream.e(
                b as BufferedAudioStream,
                c as AudioStream.AudioStreamCallback,
                d as Executor
            )
            // Here b is a Ref.ObjectRef, not an instance of InAppPurchaseAutoLogger; cases 7, 13
            // and 14 likewise pass other types in the first position.
            6 -> InAppPurchaseAutoLogger.a(
                b as Ref.ObjectRef<*>,
                c as InAppPurchaseUtils.BillingClientVersion,
                d as Context
            )
            // For example, c(token, 7, source, callable).run() passes those three objects on in
            // the same order.
            7 -> Task.Companion.a(
                b as CancellationToken,
                c as TaskCompletionSource<*>,
                d as Callable<*>
            )
            8 -> CustomTabLoginMethodHandler.a(
                b as CustomTabLoginMethodHandler,
                c as LoginClient.Request,
                d as Bundle
            )
            9 -> NativeAppLoginMethodHandler.a(
                b as NativeAppLoginMethodHandler,
                c as LoginClient.Request,
                d as Bundle
            )
            10 -> AudioRendererEventListener.EventDispatcher.d(
                b as AudioRendererEventListener.EventDispatcher,
                c as Format,
                d as DecoderReuseEvaluation
            )
            11 -> DrmSessionEventListener.EventDispatcher.e(
                b as DrmSessionEventListener.EventDispatcher,
                c as DrmSessionEventListener,
                d as Exception
            )
            12 -> MediaSourceEventListener.EventDispatcher.e(
                b as MediaSourceEventListener.EventDispatcher,
                c as MediaSourceEventListener,
                d as MediaLoadData
            )
            13 -> Util.d(
                b as ListenableFuture<*>,
                c as SettableFuture<*>,
                d as AsyncFunction<*, *>
            )
            // d is forwarded without a cast, so any object, including null, is accepted for this
            // case.
            14 -> Util.b(
                b as SettableFuture<*>,
                c as Runnable,
                d
            )
            15 -> VideoRendererEventListener.EventDispatcher.i(
                b as VideoRendererEventListener.EventDispatcher,
                c as Format,
                d as DecoderReuseEvaluation
            )
            else -> CrashlyticsCore.i(
                b as CrashlyticsCore,
                c as Throwable,
                d as Map<*, *>
            )
        }
    }
}
