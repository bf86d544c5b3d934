/*
 * Moves BaseViewModel through its states, both directly and through a LateViewModelBinding backed
 * by a ViewModelCache. A sample view model declares bound fields with fixed property ids, so the
 * recorded change callbacks can be compared against a list of ids. Each lifecycle call made in the
 * wrong state is expected to throw IllegalStateException, and expectFailure enforces exactly that
 * type.
 */
package core.mvvm

import androidx.databinding.Observable
import com.ixtafen.core.arch.mvvm.ViewModel
import io.reactivex.disposables.Disposables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import viewmodel.binding.LateViewModelBinding
import viewmodel.binding.ViewModelCache

/**
 * The view model lifecycle that every screen's binding drives (create/activate/deactivate/destroy),
 * the cache that keeps a view model across recreation, and the bindable field delegates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewModelLifecycleTest {

    /**
     * The property ids are arbitrary but distinct, so every notification can be told apart; count
     * notifies two ids on each change.
     */
    private class SampleViewModel : BaseViewModel<Any>() {
        var title: String by bindField("", 11)
        var count: Int by bindFields(0, 21, 22)
        var flag: Boolean by bindField(false, 31, onlyDistinct = false)

        /**
         * disposeOnInactive ties the disposable to the active period, and it is returned so the
         * test can check isDisposed after deactivate.
         */
        fun holdUntilInactive() = Disposables.empty().disposeOnInactive()
    }

    /**
     * Collects the notified property ids in the order they arrive, as a list the test reads after
     * the sets.
     */
    private fun SampleViewModel.recordChanges(): MutableList<Int> {
        val changed = mutableListOf<Int>()
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                changed += propertyId
            }
        })
        return changed
    }

    /**
     * Only IllegalStateException counts as the expected failure: any other exception propagates,
     * and finishing without one raises AssertionError.
     */
    private fun expectFailure(block: () -> Unit) {
        try {
            block()
        } catch (e: IllegalStateException) {
            return
        }
        throw AssertionError("expected IllegalStateException")
    }

    @Test
    fun activateAndDeactivateSwitchStateAndReleaseInactiveWork() {
        val vm = SampleViewModel()
        assertEquals(ViewModel.State.INACTIVE, vm.state)

        // Activating twice, deactivating twice or destroying twice throws, and onDestroy also
        // clears userData.
        vm.activate()
        assertEquals(ViewModel.State.ACTIVE, vm.state)
        expectFailure { vm.activate() }

        val held = vm.holdUntilInactive()
        vm.deactivate()
        assertEquals(ViewModel.State.INACTIVE, vm.state)
        assertTrue(held.isDisposed)
        expectFailure { vm.deactivate() }

        vm.userData = "host"
        vm.onDestroy()
        assertEquals(ViewModel.State.DESTROYED, vm.state)
        assertNull(vm.userData)
        expectFailure { vm.onDestroy() }
    }

    @Test
    fun boundFieldsNotifyTheirIdsOnlyOnChange() {
        val vm = SampleViewModel()
        val changed = vm.recordChanges()

        // Traced: the second "a" gives no id, so 11 appears once; count 3 gives 21 and 22; flag
        // false is set twice and notifies 31 both times despite being equal to its initial value.
        vm.title = "a"
        vm.title = "a"
        vm.count = 3
        vm.flag = false
        vm.flag = false

        // Equal values are skipped unless the field notifies on every set.
        assertEquals(listOf(11, 21, 22, 31, 31), changed)
        assertEquals(3, vm.count)
    }

    @Test
    fun bindingReusesTheCachedViewModelAndDestroysItOnRelease() {
        // restoreState(null) starts the cache out empty before any binding uses it.
        val cache = ViewModelCache().apply { restoreState(null) }
        var created = 0
        // id() is the cache key, 42, and created counts how many times create() runs.
        val provider = object : ViewModel.ViewModelProvider<SampleViewModel> {
            override fun create(): SampleViewModel = SampleViewModel().also { created++ }
            override fun id(): Long = 42L
        }
        fun newBinding() = LateViewModelBinding<SampleViewModel, androidx.databinding.ViewDataBinding>(provider, null)
            .apply { setViewModelCache(cache) }

        val first = newBinding().apply { onCreate() }
        val vm = first.getViewModel()
        // Releasing with retainViewModel true keeps the view model in the cache under 42.
        first.release(retainViewModel = true)

        // A recreated screen finds the same view model under its key.
        val second = newBinding().apply { onCreate() }
        assertSame(vm, second.getViewModel())
        assertEquals(1, created)

        // Releasing with retainViewModel false destroys the view model, removes its cache entry
        // and leaves the binding uninitialised.
        second.release(retainViewModel = false)
        assertEquals(ViewModel.State.DESTROYED, vm.state)
        assertNull(cache[42L])
        assertFalse(second.isInitialized())
    }
}
