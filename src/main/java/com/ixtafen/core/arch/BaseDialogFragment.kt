/*
 * Base dialog fragment that adds an optional per-instance theme, a full-window layout and one-time
 * page tracking to the view-model dialog fragment. A caller stores a theme id in the arguments
 * with createArgs, and onCreateView reads it back and, when one is set, inflates the content
 * through an inflater using that theme. onCreate sets the dialog style from defaultStyle, and each
 * onStart stretches the window to match its parent and logs screenEvent at most once per instance.
 */
package com.ixtafen.core.arch

import javax.inject.Inject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.menu.model.TrackingManager
import app.menu.model.TrackingPage
import com.ixtafen.core.arch.mvvm.ViewModel
import core.mvvm.ViewModelDialogFragment
import logging.AppLogger
import app.extensions.inflateWithTheme

private const val ARG_THEME_ID = "ARG_THEME_ID"

abstract class BaseDialogFragment<VM : ViewModel, B : ViewDataBinding> :
    ViewModelDialogFragment<VM, B>() {

    companion object {
        /**
         * A null theme is stored as 0, which themeId reads back as null.
         */
        fun createArgs(@StyleRes themeId: Int?): Bundle {
            return bundleOf(ARG_THEME_ID to (themeId ?: 0))
        }
    }

    @Inject lateinit var tracker: TrackingManager

    @get:StyleRes
    protected open val defaultStyle: Int
        get() = R.style.LC_Theme_AppCompat_Light_Dialog

    protected open val screenEvent: TrackingPage? = null

    private var eventSent: Boolean = false

    open val themeId: Int?
        @StyleRes
        get() {
            // requireArguments throws when the fragment has no arguments, so instances need a
            // Bundle such as createArgs returns.
            val id = requireArguments().getInt(ARG_THEME_ID, 0)
            return if (id == 0) {
                null
            } else {
                id
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            defaultStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppLogger.log("onCreateView: themeId: $themeId")
        // When themeId is null, the inflater passed in is used unchanged.
        val themedInflater = themeId?.let { inflater.inflateWithTheme(it) } ?: inflater
        return super.onCreateView(themedInflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        applyFullscreenLayout()
        trackScreenEvent()
    }

    protected open fun applyFullscreenLayout() {
        // When there is no dialog or no window yet, nothing is resized.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    open fun trackScreenEvent() {
        val event = screenEvent
        // eventSent is never reset, so the page is logged once per fragment instance even across
        // repeated starts.
        if (event != null && !eventSent) {
            tracker.logPage(event)
            eventSent = true
        }
    }

    override fun dismiss() {
        // Once the manager has saved state, dismissing would commit a transaction that throws, so
        // the dialog is left open instead.
        if (!parentFragmentManager.isStateSaved) {
            super.dismiss()
        }
    }

    protected fun initViewModel2(
        layoutResId: Int,
        bindingVariableId: Int,
        viewModelCreator: () -> VM
    ) {
        initViewModel(
            layoutResId,
            bindingVariableId,
            viewModelCreator
        )
    }
}
