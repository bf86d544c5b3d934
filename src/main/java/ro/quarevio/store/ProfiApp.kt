package ro.quarevio.store

import app.di2.ActivityTracker
import android.app.Application
import android.content.Context
import android.os.StrictMode
import android.util.DisplayMetrics
import android.view.WindowManager
import assets.AssetsInitializer
import com.ixtafen.core.auth.AuthenticationManager
import com.uber.rxdogtag.RxDogTag
import app.core2.AppInfo
import app.core2.ForegroundTracker
import crashreporting.FirebaseCrashReportingManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.di.AppModule
import app.di.ComponentHolder
import app.di.DaggerAppComponent
import app.di.DatabaseModule
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import navigation.NavigationConfig
import dagger.android.HasAndroidInjector
import startup.AppStartup
import timber.log.Timber

/**
 * Top-level [Application] class for the Profi store app.
 *
 * Responsibilities:
 *   - Configures [AppInfo] with app-specific metadata (package, version, build, staging flag)
 *   - Initializes logging, Dagger DI, crash reporting, Rx error handling and StrictMode
 *   - Observes auth state and swaps component scope between `AppComponent` and `AuthComponent`
 *   - Runs `StartupTasks` once initialization completes
 */
open class ProfiApp : Application(), HasAndroidInjector {
    /**
     * All injected fields stay uninitialized until initDagger runs, so onCreate must not touch
     * them before it.
     */
    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var appForegroundMonitor: ForegroundTracker
    @Inject lateinit var authenticationManager: AuthenticationManager
    @Inject lateinit var activityEngine: ActivityTracker
    @Inject lateinit var firebaseCrashReportingManager: FirebaseCrashReportingManager

    /**
     * Observer the authentication state changes so the dependency
     * injection component can be swapped between authed/not-authed
     * appropriately.
     */
    private fun observeAuthState() {
        // The subscription is never disposed, so it lives for the whole process and re-injects on
        // every emission.
        authenticationManager.observeAuthenticated()
            .subscribe { isAuthenticated -> onAuthStateChanged(isAuthenticated) }
    }

    private fun onAuthStateChanged(isAuthenticated: Boolean) {
        if (isAuthenticated) {
            // Re-injecting overwrites every @Inject field with instances from the authed graph.
            ComponentHolder.getAuthComponent().inject(this)
        } else {
            ComponentHolder.getComponent().inject(this)
        }
    }

    /**
     * Gather all of this data in one place for easy access later.
     */
    private fun configureAppInfo() {
        val displayMetrics = DisplayMetrics()
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val appTitle = getString(R.string.app_name)
        val appSubtitle = getString(R.string.app_web_service_id)
        AppInfo.configure(
            "ro.quarevio.store",
            "22.5.1",
            114912,
            appTitle,
            appSubtitle,
            false,
            NavigationConfig.STAGING,
            displayMetrics,
        )
    }

    /**
     * Plant the thread-name debug tree unless this is a staging release.
     */
    private fun initLogging() {
        // The tree is planted only for non-staging builds, so staging releases log nothing through
        // it.
        val isProduction = !AppInfo.isStagingRelease
        if (isProduction) {
            Timber.plant(ThreadNameDebugTree())
        }
    }

    private fun handleRxError(e: Throwable) {
        // Undeliverable errors have no subscriber left, so outside debuggable builds they are
        // logged instead of crashing.
        if (e is UndeliverableException) {
            // Rethrow in debuggable builds, otherwise only log it.
            if (AppInfo.isDebuggable) {
                throw e
            }
            Timber.w(e, "Undeliverable exception encountered: ")
        } else if (e is Exception) {
            throw e
        } else {
            // Non-Exception throwables such as Errors are wrapped so the rethrow stays an
            // Exception.
            throw Exception(e)
        }
    }

    /**
     * Initialize the Dagger context.
     */
    protected open fun initDagger() {
        val appComponent =
            DaggerAppComponent.builder()
                .setAppModule(AppModule(this))
                .setDatabaseModule(DatabaseModule(this))
                .build()
        // The component must be stored before injecting, since auth swaps later read it back from
        // the holder.
        ComponentHolder.setComponent(appComponent)
        ComponentHolder.getComponent().inject(this)
    }

    /**
     * Initialize the application.
     */
    override fun onCreate() {
        super.onCreate()
        // Runs first because logging, StrictMode and the database read AppInfo flags set here.
        configureAppInfo()
        AssetsInitializer.install(this)

        initLogging()
        // Must precede every use of the injected fields below.
        initDagger()

        // Initialize crash reporting.
        firebaseCrashReportingManager.start()

        // The handler is installed before observeAuthState subscribes, so early stream errors go
        // through it.
        initRxErrorHandler()
        RxDogTag.install()

        observeAuthState()

        // Register the app foreground state monitor.
        appForegroundMonitor.registerCallbacks()

        activityEngine.register(this)

        configureStrictMode()

        // Startup tasks run last, after DI, crash reporting and auth observation are in place.
        AppStartup.StartupTasks(this).run()

        Timber.i("Application initialized successfully!")
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * Enable the `StrictMode` for the application in debuggable builds.
     */
    protected open fun configureStrictMode() {
        // Disk reads and writes stay permitted; other violations log and show a dialog in
        // debuggable builds only.
        if (AppInfo.isDebuggable) {
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .permitDiskReads()
                    .permitDiskWrites()
                    .penaltyLog()
                    .penaltyDialog()
                    .build(),
            )
        }
    }

    /**
     * Configures RxJava global error handler.
     */
    protected open fun initRxErrorHandler() {
        RxJavaPlugins.setErrorHandler { e -> handleRxError(e) }
    }

    /**
     * A debug tree that prefixes each tag with the current thread name.
     */
    private class ThreadNameDebugTree : Timber.DebugTree() {
        override fun createStackElementTag(element: StackTraceElement): String {
            // Example: on the main thread a tag "Foo" becomes "main/Foo".
            return Thread.currentThread().name + "/" + super.createStackElementTag(element)
        }
    }
}
