/*
 * Hosts a full-screen WebView that loads the URL from the intent extra, lets the page call back
 * into the activity through a JavaScript object, and hands links it cannot show to other apps.
 * onCreate must run first: it binds the views, configures the WebView and loads the page, so the
 * lateinit fields are ready before any bridge call, back press or file-chooser result. While the
 * activity is visible and not flagged paused or finishing, a Timer runs a DelayedActionTask five
 * seconds after each resume. onStop cancels that Timer, so leaving and returning restarts the
 * countdown.
 */
package io.adrop.ads.banner

import ad.banner.DelayedActionTask
import ad.banner.OpenUrlHelper
import ad.banner.QuestWebViewClient
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import android.window.OnBackInvokedDispatcher
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.callback.BackInvokeDispatcher
import androidx.appcompat.app.AppCompatActivity
import app.web.NewsChromeClient
import com.syrorel.shakeit.core.consent.applyWindowDecorFlag
import io.adrop.ads.R
import java.net.URISyntaxException
import java.util.Timer
import kotlin.math.max

/**
 * A full-screen WebView activity for opening quest pages.
 *
 * It handles:
 * - Loading the destination URL from the intent extra [ADROP_QUEST_DESTINATION_URL]
 * - Exposing itself as a JavaScript bridge (`window.Android`) for web-to-native communication
 * - External deep-link / market intent handling
 * - Lifecycle management to cancel/reschedule a timer
 *
 * ### JavaScript Bridge:
 * The WebView includes a JavaScript interface named `Android`:
 * ```js
 * Android.callHandler(callbackId, "getAppVersion")  // returns via window.bridge._receiveResult
 * Android.close()
 * ```
 */
class AdropQuestActivity : AppCompatActivity() {

    /**
     * Both are assigned in onCreate from the layout; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView
    lateinit var progressBar: ProgressBar

    /**
     * Falls back to an empty string when the intent has no extra, and is then passed unchanged to
     * loadUrl.
     */
    var destinationUrl: String = ""

    /**
     * Set only on API 33 and above, where onCreate registers it and onDestroy unregisters the same
     * instance; older devices go through onBackPressed instead.
     */
    var backCallback: BackInvokeDispatcher? = null

    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registered in a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val callback = filePathCallback ?: return@registerForActivityResult
            // Cleared before delivering, so a later result cannot reach a callback that has
            // already been answered.
            filePathCallback = null

            // 사용자가 선택한 파일을 WebView에 전달
            var uris: Array<Uri>? = null
            val resultCode = result.resultCode
            if (resultCode == RESULT_OK) {
                val data = result.data
                val uri = data?.data
                if (uri != null) {
                    uris = arrayOf(uri)
                }
            }
            // A cancelled pick, or a result without data, hands null to the WebView; a successful
            // pick yields a one-element array.
            callback.onReceiveValue(uris)
        }

    var timer: Timer? = null
    /**
     * When either flag is true, onResume schedules no countdown.
     */
    var paused = false
    var finishing = false

    companion object {
        const val ADROP_QUEST_DESTINATION_URL = "ADROP_QUEST_DESTINATION_URL"

        private const val DISMISS_DELAY_MS = 5_000L
    }

    /**
     * Answers `getAppVersion` requests from the page via `window.bridge._receiveResult(callbackId, data)`.
     */
    @JavascriptInterface
    fun callHandler(callbackId: String, method: String) {
        // Unknown method names are ignored, so the page gets no reply for them.
        when (method) {
            "getAppVersion" -> {
                val version = try {
                    val pm = packageManager
                    // API 33 deprecated the int-flags overload of getPackageInfo in favour of
                    // PackageInfoFlags; both calls request no extra data.
                    val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
                    } else {
                        pm.getPackageInfo(packageName, 0)
                    }
                    // A missing versionName and any lookup failure both give "unknown", so the
                    // page always receives a reply.
                    info.versionName ?: "unknown"
                } catch (_: Exception) {
                    "unknown"
                }
                // For versionName 3.4.0 the page receives
                // window.bridge._receiveResult('<callbackId>', 'android/1.11.2/3.4.0').
                val script = """window.bridge._receiveResult('$callbackId', '${"android/1.11.2/$version"}')"""
                // JavaScript interface methods run on a WebView background thread, while
                // evaluateJavascript must be called on the UI thread, hence the post.
                webView.post { webView.evaluateJavascript(script, null) }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.adrop_quest_landing)
        progressBar = findViewById<ProgressBar>(R.id.progress_bar)!!
        webView = findViewById<WebView>(R.id.web_view)!!

        destinationUrl = intent.getStringExtra(ADROP_QUEST_DESTINATION_URL).orEmpty()

        // White status bar with dark icons
        window.statusBarColor = Color.WHITE
        // API 30 replaced systemUiVisibility flags with WindowInsetsController; both branches
        // request dark status-bar icons so they stay readable on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        applyWindowDecorFlag(window, false)

        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.root_layout)!!
        ) { view, insets ->
            // Apply the insets paddings to the view.
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val systemZooms = insets.getInsets(WindowInsetsCompat.Type.systemGestures())

            // The bottom uses the larger of the system-bar and gesture insets; with a 0 px
            // navigation bar and a 48 px gesture inset, the bottom padding is 48.
            view.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                max(systemBars.bottom, systemZooms.bottom)
            )

            // Return CONSUMED so the insets are not passed down to descendant views.
            WindowInsetsCompat.CONSUMED
        }

        // Configure WebView
        webView.settings.apply {
            javaScriptEnabled = true
            mediaPlaybackRequiresUserGesture = false
            domStorageEnabled = true
            allowFileAccess = true
            allowContentAccess = true
            // Fixed at 100 so the device font-size setting does not rescale page text.
            textZoom = 100
            // forceDark exists from API 29; turning it off keeps the page in its own light
            // styling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                @Suppress("DEPRECATION")
                forceDark = WebSettings.FORCE_DARK_OFF
            }
        }
        webView.webViewClient = QuestWebViewClient(this, webView)
        webView.webChromeClient = NewsChromeClient(this, 1)
        // Only the @JavascriptInterface methods, callHandler and close, are reachable from the
        // page as window.Android.
        webView.addJavascriptInterface(this, "Android")
        webView.setBackgroundColor(Color.WHITE)

        webView.loadUrl(destinationUrl)

        // On API 33 and above, back gestures go through OnBackInvokedDispatcher, and the instance
        // is kept so that onDestroy can unregister it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backCallback = BackInvokeDispatcher(this, 2)
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                backCallback!!,
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backCallback?.let { onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Any earlier timer is cancelled first, so repeated resumes never leave two countdowns
        // running.
        if (!paused && !finishing) {
            timer?.cancel()
            timer = null
            timer = Timer().apply {
                schedule(DelayedActionTask(this@AdropQuestActivity, 1), DISMISS_DELAY_MS)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The next onResume starts a fresh five-second delay.
        timer?.cancel()
        timer = null
    }

    /**
     * Finishes this activity when called from the page's JavaScript.
     */
    @JavascriptInterface
    fun close(){
        finish()
    }

    /**
     * Opens an external URL using appropriate intents.
     *
     * - HTTP(S) URLs are opened via an [Intent.ACTION_VIEW] intent.
     * - `javascript:` URLs are opened via an [Intent.ACTION_VIEW] intent.
     * - `intent://` URLs are parsed and launched as intents, falling back to the market page of their package.
     * - Other URIs are opened via an ACTION_VIEW intent.
     *
     * @return `true` if the URL was handled.
     */
    fun openExternalUrl(url: String): Boolean {
        // Network and javascript: URLs go to ACTION_VIEW with NEW_TASK; if that throws,
        // OpenUrlHelper gets the URL and the call still reports true.
        return if (URLUtil.isNetworkUrl(url) || URLUtil.isJavaScriptUrl(url)) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                true
            } catch (_: Exception) {
                OpenUrlHelper.open(this, url)
                true
            }
        } else {
            val uri = try {
                Uri.parse(url)
            } catch (_: Exception) {
                return false
            }

            val scheme = uri.scheme
            // intent: URLs become real Intents; anything else, such as tel: or mailto:, falls to
            // the last branch as a plain ACTION_VIEW.
            if (scheme != null && scheme == "intent") {
                val intent = try {
                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                } catch (_: URISyntaxException) {
                    return false
                }
                // With BROWSABLE added and the component and selector cleared, the target is
                // picked by implicit resolution among activities that accept browser links, not by
                // a class named in the URL.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                try {
                    startActivity(intent)
                    true
                } catch (_: ActivityNotFoundException) {
                    val pkg = intent.getPackage()
                    if (pkg.isNullOrBlank()) {
                        false
                    } else {
                        val marketIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$pkg")
                        )
                        try {
                            startActivity(marketIntent)
                            true
                        } catch (_: ActivityNotFoundException) {
                            false
                        }
                    }
                }
            } else {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                    true
                } catch (_: Exception) {
                    false
                }
            }
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // Back first walks the page history and closes the activity only when there is no earlier
        // page.
        if (webView.canGoBack()){
            webView.goBack()
        }else{
            finish()
        }
    }
}
