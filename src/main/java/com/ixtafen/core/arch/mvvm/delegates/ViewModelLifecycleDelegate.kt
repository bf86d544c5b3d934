/*
 * Observes an owner's lifecycle and feeds it to the inherited viewmodel binding. Create and start
 * go straight to the parent. Stop and destroy first ask whether the owner is changing
 * configuration, then hand that flag to stop and release.
 */
package com.ixtafen.core.arch.mvvm.delegates

import android.app.Activity
import android.app.DialogFragment
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.c_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import viewmodel.binding.ViewModelBinding
import core.mvvm.ViewModelCache
import com.ixtafen.core.arch.mvvm.ViewModel
import configchanges.DialogConfigChanges
import configchanges.FragmentConfigChanges

/**
 * Class that facilitates lifecycle events of the [LifecycleOwner] on [ViewModel] of this class
 */
internal class ViewModelLifecycleDelegate<VM : ViewModel, B : ViewDataBinding> protected constructor() :
    ViewModelBinding<VM, B>(null, null), LifecycleObserver {

    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var viewModelCache: ViewModelCache

    /**
     * Picks the check by owner type. An owner that matches none of the branches reports false, so
     * it is treated as not changing configuration.
     */
    private fun LifecycleOwner.isConfigurationChanging(): Boolean {
        return when (this) {
            is Fragment -> FragmentConfigChanges.isChangingConfigurations(this)
            is android.app.Fragment -> FragmentConfigChanges.isPlatformChangingConfigurations(this)
            is c_2 -> DialogConfigChanges.isChangingConfigurations(this)
            is DialogFragment -> DialogConfigChanges.isPlatformChangingConfigurations(this)
            is Activity -> this.isChangingConfigurations
            else -> false
        }
    }

    /**
     * Overridden only so that the annotation routes ON_CREATE to the inherited handler.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate() {
        super.onCreate()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
        super.onStart()
    }

    /**
     * Takes the owner as a parameter so the configuration flag can be read from it at stop time.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner) {
        stop(owner.isConfigurationChanging())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        release(owner.isConfigurationChanging())
    }
}
