/*
 * Hosts the new-token screen in its own activity. It injects itself, registers a plain
 * NewTokenViewModel and exposes its intent extras as arguments. createDestination builds an
 * ActivityDestination whose extras are the bundle from AuthFragment.createArguments, launched with
 * the NEW_TASK flag, so those extras carry the config and keyboard flag.
 */
package dk.meldenia.coopplus.auth.presentation

import android.os.Bundle
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import db.ActivityLayoutIds
import db.AuthLayoutIds
import db.ScopeIds
import dk.meldenia.coopplus.core.arch.BaseActivity
import dk.meldenia.coopplus.core.auth.AuthConfig
import dk.meldenia.coopplus.core.navigation.external.ActivityDestination
import fb.NewTokenBinding
import ib.Navigator
import javax.inject.Inject
import yc.NewTokenViewModel
import ya.ActivityInjector
import ya.InjectingActivity

class RequestNewTokenActivity : BaseActivity<NewTokenViewModel, NewTokenBinding>(), InjectingActivity {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    override lateinit var navigator: Navigator

    override val layoutResId = ActivityLayoutIds.requestNewToken

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * Returns null when the launching intent has no extras.
     */
    override fun getArgs(): Bundle? = intent.extras

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before registerViewModel and super.onCreate, so the lateinit fields are set before
        // anything later reads them.
        ActivityInjector.inject(this)
        registerViewModel(
            layoutId = AuthLayoutIds.requestNewTokenActivity,
            scopeId = ScopeIds.viewModel,
            factory = { NewTokenViewModel() }
        )

        super.onCreate(savedInstanceState)
    }

    companion object {
        fun createDestination(
            authConfig: AuthConfig,
            autoShowKeyboard: Boolean
        ) = ActivityDestination(
            RequestNewTokenActivity::class,
            extras = AuthFragment.createArguments(authConfig, autoShowKeyboard),
            flags = ActivityDestination.Flags.NEW_TASK
        )
    }
}
