/*
 * Hosts the authentication screen in a new task and is launched through the destination built by
 * createDestination. Its start arguments are the intent extras, which hold AuthFragment's argument
 * bundle, and injection runs before the view model and base setup in onCreate.
 */
package com.ixtafen.auth.presentation

import android.os.Bundle
import com.ixtafen.core.arch.NavigationActivity
import com.ixtafen.core.auth.AuthConfig
import com.ixtafen.core.navigation.external.ActivityDestination
import core.mvvm.DefaultViewModel
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import app.auth.AuthFlow
import app.databinding.BR
import auth.AuthExtraResourceIds
import auth.AuthResourceIds
import auth.AuthTitleIds
import binding.RequestNewTokenBinding

class RequestNewTokenActivity : NavigationActivity<DefaultViewModel, RequestNewTokenBinding>(), HasAndroidInjector {

    companion object {

        fun createDestination(authConfig: AuthConfig, autoShowKeyboard: Boolean) = ActivityDestination(
            activityClass = RequestNewTokenActivity::class,
            args = AuthFragment.createArguments(authConfig, autoShowKeyboard),
            flags = ActivityDestination.Flags.NEW_TASK
        )

    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var navigator: AuthFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected first so navigator and dispatchingAndroidInjector are set before initViewModel
        // and the base onCreate run.
        AndroidInjection.inject(this)
        initViewModel(AuthResourceIds.authLayoutId, BR.viewModel) { DefaultViewModel() }
        super.onCreate(savedInstanceState)
    }

    override val navGraphId2: Int = AuthExtraResourceIds.authIconId
    override val startArgs: Bundle? get() = intent.extras
    override val containerId: Int = AuthTitleIds.authTitleId

    override val router: AuthFlow get() = navigator

    /**
     * Lets child fragments, such as AuthFragment through AndroidSupportInjection, be injected from
     * this activity's component.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
}
