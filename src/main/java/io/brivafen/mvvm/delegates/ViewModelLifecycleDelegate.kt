/*
 * Lifecycle observer that forwards an owner's create, start, stop and destroy events to
 * BaseDelegate. On stop and destroy it also reports whether the owner is going through a
 * configuration change. The owner's type decides how that is checked: support fragments, platform
 * fragments, d_2, dialog fragments and activities each take their own branch.
 */
package io.brivafen.mvvm.delegates

import android.app.Activity
import android.app.DialogFragment
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.d_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import cache.ViewModelCache
import configutils.ConfigUtils
import configutils.FragmentConfigUtils
import io.brivafen.mvvm.MvvmViewModel
import mvvmdelegate.BaseDelegate

class ViewModelLifecycleDelegate<VM : MvvmViewModel, B : ViewDataBinding>
	protected constructor() : BaseDelegate<VM, B>(null, null), LifecycleObserver {

	override lateinit var viewModelCache: ViewModelCache

	/**
	 * Returns false for null or any unlisted owner type, so stop and destroy are then reported as
	 * not caused by a configuration change.
	 */
	private fun wasConfigChange(owner: LifecycleOwner?): Boolean {
			if (owner is Fragment) {
					return FragmentConfigUtils.isChangingConfigurations(owner)
			} else if (owner is android.app.Fragment) {
					return FragmentConfigUtils.isChangingConfigurations(owner)
			} else if (owner is d_2) {
					return ConfigUtils.isChangingConfigurations(owner)
			} else if (owner is DialogFragment) {
					return ConfigUtils.isChangingConfigurations(owner)
			} else if (owner is Activity) {
					return owner.isChangingConfigurations
			}
			return false
	}
	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	override fun onCreate() {
		super.onCreate()
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	fun onDestroy(owner: LifecycleOwner) {
			super.onDestroyed(wasConfigChange(owner))
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	override fun onStart() {
		super.onStart()
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	fun onStop(owner: LifecycleOwner) {
			super.onStopped(wasConfigChange(owner))
	}
}
