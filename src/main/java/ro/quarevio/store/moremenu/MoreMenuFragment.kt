package ro.quarevio.store.moremenu

import android.content.Context
import app.more.MoreViewModel
import app.moremenu.BaseMoreMenuFragment
import app.ui.bubble.BubbleListBinding
import ro.quarevio.store.R

internal class MoreMenuFragment : BaseMoreMenuFragment<MoreViewModel, BubbleListBinding>() {

    lateinit var viewModelProvider: hs.a_2<MoreViewModel>

    /**
     * The injection call must run before createViewModel so viewModelProvider is set when its get
     * is passed on.
     */
    override fun onAttach(context: Context) {
        tr.a_2.b(this)
        createViewModel(R.layout.more_menu_screen, 238, viewModelProvider::get)
        super.onAttach(context)
    }
   
}
