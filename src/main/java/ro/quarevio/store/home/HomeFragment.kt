package ro.quarevio.store.home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BR
import app.newsfeed4.HomeViewModel
import app.ui.blobs.SnapBlobsBinding
import com.ixtafen.core.arch.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import newsfeed2.NewsFeedAdapter
import ro.quarevio.store.R

/**
 * The home tab: the blobs (the features' system blobs and the dynamic blobs) laid out on the home
 * canvas, and the news feed in the bottom sheet below them.
 */
class HomeFragment : BaseFragment<HomeViewModel, SnapBlobsBinding>() {

    /** Set by the injector (app.newsfeed4.HomeFragmentMembersInjector); read when the view model is made. */
    @Inject
    lateinit var homeViewModelProvider: Provider<HomeViewModel>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        createViewModel(R.layout.home_screen, BR.viewModel) { homeViewModelProvider.get() }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.blobLayout.apply {
            blobPositioningManager = HomeBlobSlotMapper()
            canvasWidth = HomeBlobSlotMapper.CANVAS_WIDTH
            canvasHeight = HomeBlobSlotMapper.CANVAS_HEIGHT
            mainHeight = HomeBlobSlotMapper.CANVAS_HEIGHT
        }
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ -> binding.blobLayout.updateBlobPositions(scrollY) },
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.adapter = NewsFeedAdapter()
    }
}
