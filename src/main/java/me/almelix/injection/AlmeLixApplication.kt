/*
 * Sets up the process at startup: logging first, then the dependency graph, the Facebook SDK, the
 * default font, and activity lifecycle tracking through the graph's ApplicationState.
 */
package me.almelix.injection

import android.support.multidex.MultiDexApplication
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.weldavik.games.GameComponentProvider
import com.weldavik.games.GamesComponent
import com.weldavik.lib.logs.LogUtils
import me.almelix.R
import uk.co.chrisjenx.calligraphy.CalligraphyConfig

class AlmeLixApplication : MultiDexApplication(), GameComponentProvider {

    /**
     * Reading it before onCreate assigns it throws UninitializedPropertyAccessException, which
     * getComponent would hit.
     */
    lateinit var component: AlmeLixApplicationComponent

    override fun onCreate() {
        super.onCreate()

        LogUtils.initLoggingAndCrashReporting(false)

        component = DaggerAlmeLixApplicationComponent
                .builder()
                .almeLixApplicationModule(AlmeLixApplicationModule(this))
                .build()

        // Android runs the SDK's init provider before this; a host that installs no providers doesn't
        FacebookSdk.sdkInitialize(this)
        AppEventsLogger.activateApp(this)
        // Debug mode and app-event logging are enabled in every build.
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)

        CalligraphyConfig.initDefault(CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/BebasNeue-Regular.otf")
                .setFontAttrId(R.attr.fontPath)
                .build())

        registerActivityLifecycleCallbacks(component.applicationState())
    }

    /**
     * A custom getter, so each access builds a new GamesComponent from the subcomponent builder.
     */
    override val gamesComponent: GamesComponent get() = component.gamesComponent().build()
}
