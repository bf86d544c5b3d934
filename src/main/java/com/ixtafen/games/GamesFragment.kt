/*
 * Shows a game in a web view whose view model comes from an injected provider. On attach, the view
 * model factory is registered before the base class attaches. Once the view exists, the toolbar
 * card's web view goes to the base setup.
 */
package com.ixtafen.games

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.binding4.ToolbarWrapperBinding
import app.di.games.GamesColorIds
import app.di.games.GamesDimens
import app.di.games.GamesFragmentArgs
import app.di.games.GamesViewModel
import app.injection.Injector
import javax.inject.Inject
import javax.inject.Provider
import app.web.BaseWebFragment

class GamesFragment : BaseWebFragment<GamesViewModel, ToolbarWrapperBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<GamesViewModel>

    override fun onAttach(context: Context) {
        // Must run first, because the factory below reads viewModelProvider, a lateinit field set
        // by injection.
        Injector.inject(this)
        createViewModel(GamesColorIds.colorId, GamesDimens.dimenTwo, object : () -> GamesViewModel {
            private fun Fragment.getArgs() = navArgs<GamesFragmentArgs>().value

            override fun invoke(): GamesViewModel {
                return viewModelProvider.get().apply {
                    // The game id is read from the navigation arguments each time the factory is
                    // invoked.
                    gameId = getArgs().gameId
                }
            }
        })
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView(binding.toolbarCard.webView)
    }
}
