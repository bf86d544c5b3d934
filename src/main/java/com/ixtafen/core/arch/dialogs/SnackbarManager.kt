package com.ixtafen.core.arch.dialogs

import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.di2.ActivityTracker
import app.di2.OverlayConfig
import app.ui.text.ColorResource
import app.ui.text.Strings
import com.google.android.material.R as MaterialR
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Shows a snackbar over the current activity and reports how it closed: through its left action,
 * its right action, or by going away on its own. Written from its callers (the sandbox snackbar
 * screen): a Single for the Rx way, a suspend call taking an [OverlayConfig] for the coroutine way.
 */
class SnackbarManager @Inject constructor(
    private val activityTracker: ActivityTracker,
    private val strings: Strings,
) {

    enum class SnackbarAction { ACTION_LEFT_CLICK, ACTION_RIGHT_CLICK, DISMISSED }

    /** The message with an optional icon, background (a colour attribute) and left action. */
    fun showObservable(
        @StringRes message: Int,
        @DrawableRes icon: Int?,
        @AttrRes background: Int?,
        @StringRes leftAction: Int?,
    ): Single<SnackbarAction> = Single.create<SnackbarAction> { emitter ->
        val snackbar = show(
            strings.getString(message), icon, background?.let { ColorResource.ofAttr(it) },
            leftAction?.let { strings.getString(it) } to SnackbarAction.ACTION_LEFT_CLICK, DEFAULT_DURATION_MS, 0f,
        ) { emitter.onSuccess(it) }
        if (snackbar == null) emitter.onSuccess(SnackbarAction.DISMISSED) else emitter.setCancellable { snackbar.dismiss() }
    }.subscribeOn(AndroidSchedulers.mainThread())

    /**
     * The config's primary text is the message, its secondary text the right action, else its tertiary
     * text the left action; priority the icon, primaryAnimation the background, alpha the slide offset.
     */
    suspend fun showSuspend(config: OverlayConfig): SnackbarAction = withContext(Dispatchers.Main.immediate) {
        suspendCancellableCoroutine { continuation ->
            val context = activityTracker.currentActivity
            val action = when {
                config.secondaryState.isNotEmpty() -> config.secondaryState to SnackbarAction.ACTION_RIGHT_CLICK
                config.tertiaryState.isNotEmpty() -> config.tertiaryState to SnackbarAction.ACTION_LEFT_CLICK
                else -> null
            }
            val snackbar = context?.let {
                show(
                    config.primaryState.resolve(it).toString(), config.priority, config.primaryAnimation,
                    action?.first?.resolve(it)?.toString() to (action?.second ?: SnackbarAction.DISMISSED),
                    config.displayDuration.inWholeMilliseconds.toInt(), config.alpha,
                ) { result -> if (continuation.isActive) continuation.resume(result) }
            }
            if (snackbar == null) continuation.resume(SnackbarAction.DISMISSED)
            else continuation.invokeOnCancellation { snackbar.dismiss() }
        }
    }

    private fun show(
        message: String,
        icon: Int?,
        background: ColorResource?,
        action: Pair<String?, SnackbarAction>,
        durationMs: Int,
        slideOffset: Float,
        onClosed: (SnackbarAction) -> Unit,
    ): Snackbar? {
        val activity = activityTracker.currentActivity ?: return null
        val root = activity.findViewById<View>(android.R.id.content) ?: return null
        var result = SnackbarAction.DISMISSED
        val snackbar = Snackbar.make(root, message, durationMs)
        action.first?.let { text -> snackbar.setAction(text) { result = action.second } }
        background?.let { snackbar.setBackgroundTint(it.resolve(activity)) }
        icon?.let {
            snackbar.view.findViewById<TextView>(MaterialR.id.snackbar_text)
                ?.setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0)
        }
        snackbar.view.translationY = -slideOffset
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) = onClosed(result)
        })
        snackbar.show()
        return snackbar
    }

    private companion object {
        /** The config's default display time, 2.75 seconds. */
        const val DEFAULT_DURATION_MS = 2750
    }
}
