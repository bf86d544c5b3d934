/*
 * Builds a toolbar from an inflated layout that holds a title, a subtitle, a logo, back and close
 * buttons and an optional background image. Its properties have setters that push each change
 * straight into those child views. The init block finds every child view before it applies the XML
 * attributes through the same setters. While the background image is enabled, a subscription loads
 * each emitted URI into the image view; it opens on enable or attach and is disposed on detach.
 */
package com.ixtafen.core.ui.toolbars

import android.content.Context
import android.graphics.PorterDuff
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.getLayoutInflater
import app.image.load
import app.searchbar.R
import app.ui.text.TextResource
import com.ixtafen.core.ui.utils.resolveColor
import core.serialization.CoreComponent
import dev.chrisbanes.insetter.applyInsetter
import io.reactivex.disposables.Disposable
import logging.AppLogger

open class ToolbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : Toolbar(context, attrs, defStyle) {

    protected val toolbarContainer: ConstraintLayout
    protected val toolbarImageView: ImageView
    protected val titleTextView: TextView
    protected val subtitleTextView: TextView
    private val toolbarOverlay: ImageView
    val backButton: ImageView
    private val closeButton: ImageView
    private val logoImage: ImageView
    var backIconSrc: Int = R.drawable.ic_back
        set(@DrawableRes resId) {
            field = resId
            backButton.setImageResource(resId)
        }
    var closeIconSrc: Int = R.drawable.ic_close
        set(@DrawableRes resId) {
            field = resId
            closeButton.setImageResource(resId)
        }
    /**
     * The value returned by resolveColor is stored and used for both text colours and for a
     * MULTIPLY filter on the buttons. init always assigns this property, with the current value as
     * the attribute default, so the setter runs even when the attribute is absent.
     */
    var contentColor: Int = -1
        set(@ColorInt value) {
            field = context.resolveColor(value)
            titleTextView.setTextColor(field)
            subtitleTextView.setTextColor(field)
            backButton.setColorFilter(field, PorterDuff.Mode.MULTIPLY)
            closeButton.setColorFilter(field, PorterDuff.Mode.MULTIPLY)
        }

    /**
     * Null only makes the button INVISIBLE, which keeps its layout space, and the earlier click
     * listener stays attached. Passing the same action again returns early.
     */
    var onBackAction: (() -> Unit)? = null
        set(value) {
            if (onBackAction == value) return
            field = value
            backButton.visibility = if (value != null) View.VISIBLE else View.INVISIBLE
            if (value != null) {
                backButton.setOnClickListener { value.invoke() }
            }
        }

    /**
     * Follows the same pattern as onBackAction, but for the close button.
     */
    var onCloseAction: (() -> Unit)? = null
        set(value) {
            if (onCloseAction == value) return
            field = value
            if (value != null) {
                closeButton.setOnClickListener { value.invoke() }
                closeButton.visibility = View.VISIBLE
            } else {
                closeButton.visibility = View.INVISIBLE
            }
        }

    /**
     * A URL shows the logo and hides the title with GONE. Null is stored but changes no view.
     * Title and logo hide each other, so whichever is set last is shown.
     */
    var toolbarLogoUrl: String? = null
        set(value) {
            field = value
            if (value != null) {
                logoImage.load(value)
                titleTextView.visibility = View.GONE
                logoImage.visibility = View.VISIBLE
            }
        }

    /**
     * Null or empty text is stored, but the previous title text and visibility stay on screen.
     */
    var toolbarTitle: CharSequence? = ""
        set(value) {
            if (toolbarTitle == value) return
            field = value
            if (!value.isNullOrEmpty()) {
                titleTextView.text = value
                titleTextView.visibility = View.VISIBLE
                logoImage.visibility = View.GONE
            }
        }
    var backContentDescription: String?
        get() = backButton.contentDescription?.toString()
        set(value) {
            backButton.contentDescription = value
        }
    var closeContentDescription: String?
        get() = closeButton.contentDescription?.toString()
        set(value) {
            closeButton.contentDescription = value
        }
    private var withBackgroundImage = false
    /**
     * It is non-null exactly while a subscription exists, which is what stops
     * updateBackgroundImage from subscribing twice.
     */
    private var backgroundDisposable: Disposable? = null

    var toolbarSubtitle: String? = null
        set(value) {
            if (toolbarSubtitle == value) return
            field = value
            subtitleTextView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            subtitleTextView.text = value
        }

    private fun setWithBackgroundImage(on: Boolean) {
        withBackgroundImage = on
        toolbarImageView.visibility = if (on) View.VISIBLE else View.GONE
        toolbarOverlay.visibility = if (on) View.VISIBLE else View.GONE
        updateBackgroundImage()
    }

    /**
     * This reopens the subscription after a detach has disposed it. If init already opened one,
     * the non-null disposable prevents a second.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateBackgroundImage()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        backgroundDisposable?.dispose()
        backgroundDisposable = null
    }

    fun setToolbarTitle(@StringRes textId: Int) {
        toolbarTitle = context.getString(textId)
    }

    fun setToolbarTitle(text: TextResource?) {
        this.toolbarTitle = text?.resolve(context)
    }

    /**
     * Turning the flag off disposes any open subscription. Turning it on subscribes only once. If
     * the stream errors, the error is logged, but the disposable stays non-null, so no new
     * subscription is made until detach clears it.
     */
    private fun updateBackgroundImage() {
        if (!withBackgroundImage) {
            backgroundDisposable?.dispose()
            backgroundDisposable = null
            return
        }
        if (backgroundDisposable == null) {
            backgroundDisposable = CoreComponent.get().getColorResources().observeImages().subscribe({ uri ->
                loadBackgroundImage(this@ToolbarView, uri)
            }, { throwable ->
                logBackgroundImageError(throwable)
            })
        }
    }

    private fun loadBackgroundImage(toolbar: ToolbarView, uri: Uri) {
        val imageLoader = CoreComponent.get().getDrawableResources()

        imageLoader.loadImage(toolbar.toolbarImageView, uri)
    }

    private fun logBackgroundImageError(throwable: Throwable) {
        AppLogger.error(throwable, "Failed to load background image")
    }

    companion object {}

    /**
     * Property initializers set the backing fields directly, so the setters first run here, after
     * the findViewById calls.
     */
    init {
        context.getLayoutInflater().inflate(R.layout.view_toolbar, this, true)
        toolbarContainer = findViewById(R.id.toolbar_container)!!
        toolbarImageView = findViewById(R.id.toolbar_image)!!
        titleTextView = findViewById(R.id.toolbar_title)!!
        subtitleTextView = findViewById(R.id.toolbar_subtitle)!!
        toolbarOverlay = findViewById(R.id.toolbar_overlay)!!
        backButton = findViewById(R.id.toolbar_back_button)!!
        closeButton = findViewById(R.id.toolbar_close_button)!!
        logoImage = findViewById(R.id.toolbar_logo)!!

        setContentInsetsAbsolute(0, 0)

        context.obtainStyledAttributes(attrs, R.styleable.ToolbarView, defStyle, 0).apply {
            // The background image and text appearance are skipped in layout editor previews.
            if (!isInEditMode) {
                setWithBackgroundImage(getBoolean(R.styleable.ToolbarView_withBackgroundImage, withBackgroundImage))
                titleTextView.setTextAppearance(getResourceId(R.styleable.ToolbarView_toolbarTitleTextAppearance, R.style.ToolbarTitle))
            }
            // The title is applied before the logo URL, so if both attributes are set, the logo is
            // shown and the title is hidden.
            toolbarTitle = getString(R.styleable.ToolbarView_toolbarTitle)
            toolbarSubtitle = getString(R.styleable.ToolbarView_toolbarSubtitle)
            closeIconSrc = getResourceId(R.styleable.ToolbarView_closeIconSrc, closeIconSrc)
            backIconSrc = getResourceId(R.styleable.ToolbarView_backIconSrc, backIconSrc)
            closeContentDescription = getString(R.styleable.ToolbarView_closeContentDescription) ?: closeContentDescription
            backContentDescription = getString(R.styleable.ToolbarView_backContentDescription) ?: backContentDescription
            contentColor = getColor(R.styleable.ToolbarView_contentColor, contentColor)
            toolbarLogoUrl = getString(R.styleable.ToolbarView_toolbarLogoUrl)
            // The value is read into a local variable before recycle(), because the TypedArray
            // must not be read afterwards. A missing attribute gives 0.
            val insets = getInt(R.styleable.ToolbarView_insetsType, 0)
            recycle()

            // Status bar insets are applied to the container in one of two ways, chosen by the insets attribute
            if (!isInEditMode) {
                // A value of 0 adds the status bar height as padding and 1 adds it as margin. Any
                // other value leaves the container without status bar insets.
                when (insets) {
                    0 -> toolbarContainer.applyInsetter { type(statusBars = true) { padding() } }
                    1 -> toolbarContainer.applyInsetter { type(statusBars = true) { margin() } }
                    else -> {}
                }
            }
        }
    }
}
