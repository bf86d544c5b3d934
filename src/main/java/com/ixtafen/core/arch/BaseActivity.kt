/*
 * Base activity that keeps a view-model cache across configuration changes, applies transition
 * settings read from the launching intent, and turns runtime permission results into Rx streams.
 * The cache delegate's state is handed out in onRetainCustomNonConfigurationInstance and restored
 * at the very start of onCreate, before super.onCreate, so it is in place before the rest of
 * creation runs. Every request made through requestPermissions2 uses the same request code, and
 * each matching result is pushed into one relay that all pending callers read from.
 */
package com.ixtafen.core.arch

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.extensions.setLightStatusBar
import app.permission.Permission
import com.jakewharton.rxrelay2.PublishRelay
import com.ixtafen.core.navigation.transitions.TransitionSettings
import com.ixtafen.core.ui.hintview.Hint
import core.mvvm.ViewModelCache
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import app.transition.getTransitionSettings
import viewmodel.binding.ViewModelCache as ViewModelCacheDelegate

abstract class BaseActivity : AppCompatActivity(), ViewModelCache.Provider {

    companion object {
        private const val REQUEST_PERMISSION = 321
    }

    private var retained = false
    private val delegate = ViewModelCacheDelegate()
    /**
     * A PublishRelay keeps no past value, so only subscribers present when a result arrives
     * receive it.
     */
    private val permissionRelay = PublishRelay.create<Set<Permission>>()

    override val viewModelCache: ViewModelCache
        get() = delegate.viewModelCache

    override fun onRetainCustomNonConfigurationInstance(): Any? = delegate.saveState()

    override fun onCreate(savedInstanceState: Bundle?) {
        delegate.restoreState(lastCustomNonConfigurationInstance)
        super.onCreate(savedInstanceState)

        readTransitionSettings()?.applyEnterTransitions(this)
        setLightStatusBar(isRetained())
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the back press is handled, the same intent transition settings used on entry, if
        // any, prepare this activity.
        readTransitionSettings()?.prepareActivity(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        // Results for any other request code are left to the superclass only.
        if (requestCode == REQUEST_PERMISSION) {
            // Pairs each permission name with whether the grant result at the same index is
            // PERMISSION_GRANTED; an empty array, as on a cancelled request, yields an empty set.
            val results: Set<Permission> =
                permissions.indices.mapTo(mutableSetOf()) { i ->
                    Permission(
                        permissions[i],
                        grantResults[i] == PackageManager.PERMISSION_GRANTED
                    )
                }
            permissionRelay.accept(results)
        }
    }

    fun requestPermissions2(permissions: Array<String>): Single<Set<Permission>> {
        requestPermissions(permissions, REQUEST_PERMISSION)
        // The Single takes the first set emitted after it is subscribed, so it must be subscribed
        // before the result callback runs; overlapping requests all receive whichever result
        // arrives first.
        return permissionRelay.firstOrError()
    }

    protected open fun isRetained(): Boolean = retained

    private fun readTransitionSettings(): TransitionSettings? {
        return intent.extras?.let { bundle ->
            bundle.getTransitionSettings()
        }
    }

    open fun showHint(hint: Hint): Completable {
        // Completes at once without showing anything; subclasses override this to display the
        // hint.
        return Completable.complete().subscribeOn(AndroidSchedulers.mainThread())
    }
}
