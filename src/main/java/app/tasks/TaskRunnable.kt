package app.tasks

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.YuvImage
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.d2_2
import androidx.fragment.app.j_2
import androidx.lifecycle.i_2
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.recyclerview.widget.o0_2
import app.barcode.MetadataKey
import app.bus.MessageBus
import app.completion.FutureCompleter
import app.components.DeferredProvider
import app.components.LazyValueSet
import app.scanner.TicketDetailNavDirections
import app.web.DemandWebViewFragment
import app.events.OpenUriEvent
import app.executors.ListenableTask
import app.executors.PriorityThreadFactory
import app.futures.FutureState
import app.geo.LatLngPair
import app.home.HomeFragment
import app.home.HomeToTicketWebViewDetailAction
import app.home.UrlHolder
import app.inject.ValueProvider
import app.logging.Logger
import app.map.bridge.MapWebViewFragment
import app.messaging.TokenRequest
import app.interop.FragmentNavigation
import app.pending.CompletionSource
import app.profile.HandlerFactory
import app.profile.ProfileTask
import app.scanner.ScanCaptureManager
import app.scanner.ScanResult
import app.strictmode.PolicyViolation
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.category.Category
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Random
import java.util.concurrent.Callable
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.model.firebase.Event
import jp.elvorio.emot.model.home.mode.PortMode
import jp.elvorio.emot.ui.account.credit.CreditWebViewFragment
import jp.elvorio.emot.ui.account.profile.RegisterProfileFragment
import jp.elvorio.emot.ui.coupon.CouponWebViewFragment
import jp.elvorio.emot.ui.cycle.CycleQrCodeScannerDialogFragment
import jp.elvorio.emot.ui.home.HomeTopFragment
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/** Runs one of several small tasks, chosen by [kind], on [target] and [argument]. */
class TaskRunnable(val target: Any?, val kind: Int, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val executor = target as SerialExecutor
                val task = argument as Runnable
                try {
                    task.run()
                } finally {
                    // scheduleNext() runs in finally so the serial queue keeps draining even if
                    // the task throws. The exception still propagates after the next task is
                    // scheduled.
                    executor.scheduleNext()
                }
            }
            1 -> {
                (target as FragmentNavigation).onFontRetrieved(argument as Typeface)
            }
            2 -> {
                val transitionInfo = target as j_2
                val operation = argument as d2_2
                transitionInfo.a()
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
            }
            4 -> {
                val fragmentName = target as String
                val violation = argument as PolicyViolation
                // Logged before the throw so the fragment name is recorded even though the throw
                // ends this thread.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                throw violation
            }
            5 -> {
                val dispatchQueue = target as i_2
                val runnable = argument as Runnable
                // offer() returns false when the queue is full. The runnable is rejected loudly
                // rather than silently dropped.
                if (!dispatchQueue.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                dispatchQueue.a()
            }
            6 -> {
                target as ProfileInstallerInitializer
                val context = argument as Context
                // From API 28 an async handler is used, so its messages are not held back by sync
                // barriers.
                val handler: Handler = if (Build.VERSION.SDK_INT >= 28) {
                    HandlerFactory.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // nextInt(1000) gives 0..999, so the profile task starts 5000..5999 ms after
                // posting on the main looper.
                val delay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(ProfileTask(context, 0), (delay + 5000).toLong())
            }
            7 -> {
                Amplify.a(target as Category<*>, argument as Context)
            }
            8 -> {
                val service = target as JobInfoSchedulerService
                val params = argument as JobParameters
                service.jobFinished(params, false)
            }
            9 -> {
                val deferredProvider = target as DeferredProvider
                val delegate = argument as ValueProvider
                if (deferredProvider.delegate !== DeferredProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler = synchronized(deferredProvider) {
                    val pending = deferredProvider.pendingHandler
                    deferredProvider.pendingHandler = null
                    deferredProvider.delegate = delegate
                    pending
                }
                // The pending handler must still be present at this point.
                handler!!
            }
            10 -> {
                val lazySet = target as LazyValueSet
                val provider = argument as ValueProvider
                // The check and the add share one lock, so a provider is either queued for later
                // or resolved at once. It is never lost while values is switched from null to
                // built.
                synchronized(lazySet) {
                    val values = lazySet.values
                    if (values == null) {
                        // Values are not built yet, so the provider is kept to be resolved later.
                        lazySet.providers.add(provider)
                    } else {
                        values.add(provider.get())
                    }
                }
            }
            12 -> {
                val threadFactory = target as PriorityThreadFactory
                val task = argument as Runnable
                // The priority and policy apply to the current thread before the task runs and
                // stay set after it returns.
                Process.setThreadPriority(threadFactory.threadPriority)
                val policy = threadFactory.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                task.run()
            }
            13 -> {
                val callable = target as Callable<*>
                val completer = argument as FutureCompleter
                try {
                    val result = callable.call()
                    val future = completer.future as ListenableTask
                    // Null is stored as the NULL_VALUE sentinel because a null value in the future
                    // means it is not yet set.
                    val value = result ?: FutureState.NULL_VALUE
                    // A CAS from null succeeds only while the future is still unset, so a future
                    // already completed or cancelled keeps its state and complete() runs only for
                    // the winner.
                    if (FutureState.ATOMIC_HELPER.casValue(future, null, value)) {
                        FutureState.complete(future)
                    }
                } catch (e: Exception) {
                    // Exceptions thrown by the callable go to the completer instead of escaping on
                    // the executing thread.
                    completer.setException(e)
                }
            }
            15 -> {
                val firebaseMessaging = target as FirebaseMessaging
                val completionSource = argument as CompletionSource
                try {
                    // Any exception from the call is delivered to the completion source, so
                    // waiters see a failure rather than waiting forever.
                    completionSource.setResult(firebaseMessaging.a())
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }
            16 -> {
                val request = target as TokenRequest
                val completionSource = argument as CompletionSource
                try {
                    // Same routing as the previous case: a failing request completes the source
                    // with its exception.
                    completionSource.setResult(request.execute())
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }
            17 -> {
                val holder = target as o0_2
                val scanResult = argument as ScanResult
                val captureManager = holder.b as ScanCaptureManager
                val activity = captureManager.activity
                var imagePath: String? = null
                if (captureManager.returnImagePath) {
                    val frame = scanResult.frame
                    val image = frame.image
                    val rect = Rect(0, 0, image.width, image.height)
                    val yuvImage = YuvImage(image.data, frame.imageFormat, image.width, image.height, null)
                    val out = ByteArrayOutputStream()
                    // Quality 90 for the intermediate JPEG that BitmapFactory decodes back.
                    yuvImage.compressToJpeg(rect, 90, out)
                    val bytes = out.toByteArray()
                    val options = BitmapFactory.Options()
                    // Each dimension is halved, e.g. a 1280x720 frame decodes to 640x360, which
                    // quarters the memory.
                    options.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                    val rotationDegrees = frame.rotation
                    // The rotation is applied after decoding so the saved image is upright. A
                    // rotation of 0 skips the extra bitmap copy.
                    if (rotationDegrees != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(rotationDegrees.toFloat())
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                    }
                    try {
                        // createTempFile adds a unique suffix, so repeated scans do not overwrite
                        // each other.
                        val file = File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
                        val fos = FileOutputStream(file)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.close()
                        imagePath = file.absolutePath
                    } catch (e: IOException) {
                        // On failure imagePath stays null and SCAN_RESULT_IMAGE_PATH is left out
                        // of the intent.
                        Log.w("l", "Unable to create temporary file and store bitmap! $e")
                    }
                }
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(524288)
                intent.putExtra("SCAN_RESULT", scanResult.result.text)
                val result = scanResult.result
                intent.putExtra("SCAN_RESULT_FORMAT", result.format.toString())
                val rawBytes = result.rawBytes
                // Null or empty raw bytes are left out rather than sent as an empty array.
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                val metadata = result.metadata
                if (metadata != null) {
                    val extensionKey = MetadataKey.UPC_EAN_EXTENSION
                    if (metadata.containsKey(extensionKey)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata[extensionKey]!!.toString())
                    }
                    val orientation = metadata[MetadataKey.ORIENTATION] as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }
                    val errorCorrectionLevel = metadata[MetadataKey.ERROR_CORRECTION_LEVEL] as String?
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel)
                    }
                    val byteSegments = metadata[MetadataKey.BYTE_SEGMENTS] as Iterable<*>?
                    if (byteSegments != null) {
                        // Segments are numbered from 0 in iteration order, as
                        // SCAN_RESULT_BYTE_SEGMENTS_0, _1 and so on.
                        var index = 0
                        for (segment in byteSegments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$index", segment as ByteArray)
                            index++
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
                }
                // The result is set before finishCapture() so it is in place when the capture
                // ends.
                activity.setResult(-1, intent)
                captureManager.finishCapture()
            }
            18 -> {
                val uriString = target as String
                val mainActivity = argument as MainActivity
                val uri = Uri.parse(uriString)
                val supportFragmentManager = mainActivity.supportFragmentManager
                val fragmentTransaction = android.support.v4.media.c_2.b(supportFragmentManager, supportFragmentManager)
                // HomeFragment replaces whatever is in the container before the open-URI event is
                // posted.
                fragmentTransaction.j(R.id.container, HomeFragment(), null)
                fragmentTransaction.e()
                val defaultBus = MessageBus.getDefault()
                defaultBus.post(OpenUriEvent(uri))
            }
            19 -> {
                val fragment = target as CreditWebViewFragment
                val tokenObj = argument as JSONObject
                val webView = fragment.webView
                // The JSON object's string form is inserted as an object literal argument to the
                // page function.
                webView.evaluateJavascript("window.jcReturnTokens(" + tokenObj + ");", null)
            }
            20 -> {
                val fragment = target as RegisterProfileFragment
                val error = argument as jp.elvorio.maasjapan.model.Error
                // Falls back to the generic system error text when the error has no message.
                val message = error.message ?: fragment.getString(R.string.system_error_message)
                fragment.showErrorMessage(message)
            }
            21 -> {
                val couponCode = target as String
                val fragment = argument as CouponWebViewFragment
                val bundle = Bundle()
                bundle.putString(Event.COUPON_CODE.value, couponCode)
                fragment.logEvent(bundle, Event.MENU_COUPON_COMPLETE.value)
            }
            22 -> {
                val fragment = target as CouponWebViewFragment
                val tokenObj = argument as JSONObject
                val webView = fragment.webView
                // Same token hand-off to the page as in the credit web view.
                webView.evaluateJavascript("window.jcReturnTokens(" + tokenObj + ");", null)
            }
            23 -> {
                val fragment = target as CycleQrCodeScannerDialogFragment
                val url = argument as String
                fragment.logEvent(Bundle(), Event.SHARE_CYCLE_QRREAD.value)
                fragment.navigate(
                    FragmentNavigation.findNavController(fragment),
                    R.id.cycleQrCodeScannerDialogFragment,
                    TicketDetailNavDirections(url))
            }
            24 -> {
                val fragment = target as CycleQrCodeScannerDialogFragment
                val tokenObj = argument as JSONObject
                val webView = fragment.webView
                // Same token hand-off to the page as in the credit web view.
                webView.evaluateJavascript("window.jcReturnTokens(" + tokenObj + ");", null)
            }
            25 -> {
                val fragment = target as HomeTopFragment
                val event = argument as UrlHolder
                val navController = FragmentNavigation.findNavController(fragment)
                val url = event.url
                fragment.navigate(
                    navController,
                    R.id.homeTopFragment,
                    HomeToTicketWebViewDetailAction(url, false))
            }
            26 -> {
                val fragment = target as HomeTopFragment
                val isUpFlick = argument as Ref.BooleanRef
                // The flag is read from the shared ref when this runs, not when the task was
                // created.
                fragment.updateBottomSheetSize(isUpFlick.element, false)
            }
            27 -> {
                val portMode = target as PortMode
                val fragment = argument as MapWebViewFragment
                // The port mode value is placed inside a double-quoted script string literal.
                val script = "window.jcSetDbsChangeViewPort(\"" + portMode.value + "\");"
                Logger.log(emptyArray<Any>())
                fragment.webView.evaluateJavascript(script, null)
            }
            28 -> {
                val fragment = target as MapWebViewFragment
                val latLngPair = argument as LatLngPair
                fragment.mapViewModel.selectLatLng(latLngPair)
            }
            else -> {
                val fragment = target as DemandWebViewFragment
                val tokenObj = argument as JSONObject
                // Same token hand-off to the page as in the other web view cases.
                fragment.webView.evaluateJavascript("window.jcReturnTokens(" + tokenObj + ");", null)
            }
        }
    }
}
