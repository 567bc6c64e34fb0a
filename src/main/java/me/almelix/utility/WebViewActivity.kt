/*
 * Shows a web page whose URL and optional title arrive as launcher parameters in the intent.
 * onCreate reads the Params, shows a title bar only when a title is present, configures the
 * WebView for scripts, DOM storage, cache-first loading and pinch zoom, then loads the URL. The
 * back key walks the page history first. Each lifecycle step records its time with the
 * performance-trace hooks before calling super.
 */
package me.almelix.utility

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings

import com.google.firebase.perf.metrics.AppStartTrace
import com.weldavik.launcher.ContextLauncher
import com.weldavik.launcher.getParam

import kotlinx.android.parcel.Parcelize

import me.almelix.R
import me.almelix.base.AlmeLixActivity
import me.almelix.databinding.ActivityWebviewBinding

class WebViewActivity : AlmeLixActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Recorded before super.onCreate, so the timestamp comes ahead of the base activity's own
        // setup.
        AppStartTrace.setLauncherActivityOnCreateTime(this.javaClass.name)
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityWebviewBinding>(this, R.layout.activity_webview)

        val param = launcher.getParam(intent)
        val title = param.title

        // Without a title the title bar stays as the layout defines it and its back button gets no
        // listener.
        if (title != null) {
            binding.apply {
                titleLayout.visibility = View.VISIBLE
                this.title.text = title
                back.setOnClickListener {finish()}
            }
        }

        binding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                // Cached content is used when present, even if stale; the network is used only on
                // a cache miss.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                domStorageEnabled = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                useWideViewPort = true
                saveFormData = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                setSupportZoom(true)
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            }

            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

            loadUrl(param.url)

            // Back key navigates the page history while there is one
            setOnKeyListener({ _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && canGoBack()) {
                    // Returning true consumes this key-up, so the back press is not also handled
                    // by the activity; with no history it falls through.
                    runOnUiThread { this@apply.goBack() }
                    true
                } else {
                    false
                }
            })
        }
    }

    @Parcelize
    data class Params(
        val url: String,
        val title: String? = null) : Parcelable

    companion object {
        /**
         * The same launcher that starts this screen is used in onCreate to read the Params back
         * from the intent.
         */
        val launcher = ContextLauncher<Params, WebViewActivity>(WebViewActivity::class.java, {})
    }

    override fun onStart() {
        AppStartTrace.setLauncherActivityOnStartTime(this.javaClass.name)
        super.onStart()
    }

    override fun onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime(this.javaClass.name)
        super.onResume()
    }
}
