/*
 * Starts screens from an Activity: the main screen, with optional welcome and captcha screens
 * stacked on top of it, the store listing for this app, and a terms page in a web view. The only
 * state is a SharedPreferences flag, which records whether welcome has been shown so that it
 * appears at most once while remote config enables it.
 */
package me.almelix.services

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import com.weldavik.klib.boolean
import com.weldavik.launcher.IntentCustomizer
import com.weldavik.launcher.intent
import com.weldavik.launcher.setParam
import me.almelix.R
import me.almelix.captcha.CaptchaActivity
import me.almelix.main.MainActivity
import me.almelix.utility.RemoteConfig
import me.almelix.utility.WebViewActivity
import me.almelix.welcome.WelcomeActivity

class Navigator(private val remoteConfig: RemoteConfig, prefs: SharedPreferences) {

    /**
     * Read and written through the prefs delegate, so the value survives restarts.
     */
    private var welcomeShown by prefs.boolean(default = false, key = "WELCOME_SHOWN")

    fun openMainOrWelcome(context: Activity, openCaptchaToo: Boolean = false) {
        // The intents are started together and the last one in the list ends up on top, so main
        // sits at the bottom of the back stack.
        val itemsToStart = mutableListOf<Intent>()
        val mainLauncher = MainActivity.launcher
        val mainIntent = IntentCustomizer<MainActivity.Params>(context, mainLauncher.contextClass).setParam(MainActivity.Params())
        mainLauncher.customizer(mainIntent, context)
        itemsToStart.add(mainIntent)

        // The local flag is checked first, so once welcome has been shown the remote config is no
        // longer consulted.
        if (!welcomeShown && remoteConfig.getBoolean("show_welcome")) {
            itemsToStart.add(WelcomeActivity.launcher.intent(context))
            // The flag is set before the activities start, so welcome counts as shown even if the
            // launch fails.
            welcomeShown = true
        }

        // Captcha is added last, so it sits above welcome when both are opened.
        if (openCaptchaToo) {
            itemsToStart.add(CaptchaActivity.launcher.intent(context))
        }

        context.startActivities(itemsToStart.toTypedArray())
    }

    fun openPlayStore(context: Activity) {
        try {
            // Tries the store app URI first; if no app can handle it, it falls back to the web
            // listing for the same package.
            context.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${context.packageName}")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")))
        }
    }

    fun openTermsAndConditions(context: Activity) {
        val launcher = WebViewActivity.launcher
        val intent = IntentCustomizer<WebViewActivity.Params>(context, launcher.contextClass)
                .setParam(WebViewActivity.Params(url = "http://vendor.example/terms/"))
        launcher.customizer(intent, context)
        context.startActivity(intent)
        // Called right after startActivity so these animations replace the default transition for
        // this launch.
        context.overridePendingTransition(R.anim.pull_in_left,R.anim.push_out_right)
    }
}
