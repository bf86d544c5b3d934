/*
 * An app bar that inflates a toolbar with a title, back and close buttons, an optional background
 * image and a tab strip. It is configured first from XML attributes and then through public
 * properties. Most property setters push their value straight into the child views, so the
 * assignments in init both read the attributes and render them. The background image comes from an
 * image stream that is subscribed whenever withBackgroundImage is true and no subscription is
 * held. An offset listener, added on attach and removed on detach, fades the toolbar as the bar
 * collapses.
 */
package com.ixtafen.core.ui.toolbars

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.ixtafen.core.ui.AlignmentCropImageView
import com.ixtafen.core.ui.R
import core.serialization.CoreComponent
import app.extensions.getLayoutInflater
import app.extensions.resolveThemeAttribute
import io.reactivex.disposables.Disposable
import kotlin.math.abs
import logging.AppLogger
import dev.chrisbanes.insetter.applyInsetter

/**
 * defStyle is used only when reading styled attributes and is not passed to the AppBarLayout
 * constructor.
 */
class ToolbarTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppBarLayout(context, attrs) {

    // region Views
    val collapsingToolbar: CollapsingToolbarLayout
    private val toolbarImage: AlignmentCropImageView
    private val tabOverlay: ImageView
    private val titleView: TextView
    private val backButton: ImageView
    private val closeButton: ImageView
    /**
     * Visible tabs are only guaranteed after setupViewPager, which sets this view to VISIBLE.
     */
    val toolbarTabView: TabLayoutWrapperView
    val toolbar: Toolbar
    // endregion

    // region Properties
    private var withBackgroundImage = false
        set(value) {
            // Toggling the flag shows or hides both the image and its overlay, and
            // updateBackgroundImage either opens the image subscription or disposes it.
            field = value
            toolbarImage.visibility = if (field) View.VISIBLE else View.GONE
            tabOverlay.visibility = if (field) View.VISIBLE else View.GONE
            updateBackgroundImage()
        }

    var onBackAction: (() -> Unit)? = null
        set(value) {
            // Assigning the same lambda instance again returns early, so the button's listener and
            // visibility are not touched.
            if (field == value) return
            field = value

            // INVISIBLE rather than GONE keeps the button's space, so the title does not shift
            // when the action is removed.
            backButton.visibility =
                if (field != null) View.VISIBLE else View.INVISIBLE
            field?.let { action ->
                backButton.setOnClickListener { onBackClick(action, it) }
            }
        }

    var onCloseAction: (() -> Unit)? = null
        set(value) {
            if (field == value) return
            field = value

            if (field != null) {
                field?.let { action ->
                    closeButton.setOnClickListener { onCloseClick(action, it) }
                }
                closeButton.visibility = View.VISIBLE
            } else {
                closeButton.visibility = View.INVISIBLE
            }
        }

    var toolbarTitle: String = ""
        set(value) {
            field = value
            titleView.text = field
        }

    var tabMode: Int = TabLayout.MODE_SCROLLABLE
        set(value) {
            field = value
            toolbarTabView.tabLayout.tabMode = value
        }

    var contentColor: Int = Color.WHITE
        set(value) {
            field = value
            titleView.setTextColor(field)
            // MULTIPLY scales each channel of the icon by the color, so white icon pixels take the
            // content color exactly, and the default Color.WHITE leaves the icons as drawn.
            backButton.setColorFilter(field, PorterDuff.Mode.MULTIPLY)
            closeButton.setColorFilter(field, PorterDuff.Mode.MULTIPLY)
        }

    var backIconSrc: Int = R.drawable.ic_toolbar_back
        set(value) {
            field = value
            backButton.setImageResource(field)
        }


    var closeIconSrc: Int = R.drawable.ic_toolbar_close
        set(value) {
            field = value
            closeButton.setImageResource(field)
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


    private var tabBackground: Drawable?
        get() = toolbarTabView.tabLayout.background
        set(value) {
            toolbarTabView.tabLayout.background = value
        }

    /**
     * Applied to the tabs only once, at the end of init; the property has no setter that updates
     * the tab layout.
     */
    var tabTextColor: Int = context.resolveThemeAttribute(R.attr.colorToolbarTabText)

    var tabSelectedTextColor: Int = context.resolveThemeAttribute(R.attr.colorToolbarTabSelected)

    var tabIndicatorColor: Int = context.resolveThemeAttribute(R.attr.colorToolbarTabSelected)
        set(value) {
            field = value
            toolbarTabView.tabLayout.setSelectedTabIndicatorColor(tabIndicatorColor)
        }


    /**
     * Non-null means an image subscription is held; updateBackgroundImage uses this to avoid
     * subscribing twice.
     */
    private var backgroundSubscription: Disposable? = null

    private val offsetListener: AppBarLayout.OnOffsetChangedListener

    // endregion

    // region Lifecycle
    init {
        // Inflating with attachToRoot true makes the layout's views children of this app bar, so
        // the lookups below find them.
        context.getLayoutInflater().inflate(R.layout.view_toolbar_tab, this, true)

        // The lookups must run before the attribute assignments, because those setters write to
        // these views; a missing id throws here.
        collapsingToolbar = findViewById(R.id.collapsing_toolbar)!!
        toolbarImage = findViewById(R.id.toolbar_image)!!
        tabOverlay = findViewById(R.id.toolbar_tab_overlay)!!
        titleView = findViewById(R.id.toolbar_title)!!
        backButton = findViewById(R.id.toolbar_back_button)!!
        closeButton = findViewById(R.id.toolbar_close_button)!!
        toolbarTabView = findViewById(R.id.toolbar_tab_view)!!
        toolbar = findViewById(R.id.toolbar_widget)!!

        minimumHeight = resources.getDimension(R.dimen.toolbar_height).toInt()

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolbarTabView, defStyle, 0)

        // Skipped in layout preview because the setter would subscribe through CoreComponent.
        if (!isInEditMode) {
            withBackgroundImage =
                typedArray.getBoolean(R.styleable.ToolbarTabView_withBackgroundImage, withBackgroundImage)
        }
        // Each `?:` or default argument keeps the property's initial value when the attribute is
        // absent.
        toolbarTitle =
            typedArray.getString(R.styleable.ToolbarTabView_toolbarTitle) ?: toolbarTitle
        tabMode =
            typedArray.getInt(R.styleable.ToolbarTabView_tabMode, tabMode)
        contentColor = typedArray.getColor(
            R.styleable.ToolbarTabView_contentColor, contentColor,
        )
        backIconSrc = typedArray.getResourceId(
            R.styleable.ToolbarTabView_backIconSrc, backIconSrc,
        )
        closeIconSrc = typedArray.getResourceId(
            R.styleable.ToolbarTabView_closeIconSrc, closeIconSrc,
        )
        backContentDescription =
            typedArray.getString(R.styleable.ToolbarTabView_backContentDescription) ?: backContentDescription
        closeContentDescription =
            typedArray.getString(R.styleable.ToolbarTabView_closeContentDescription) ?: closeContentDescription

        // getDrawable returns null when the attribute is absent, which clears the tab layout's
        // background.
        tabBackground = typedArray.getDrawable(R.styleable.ToolbarTabView_tabBackground)

        tabTextColor = typedArray.getColor(R.styleable.ToolbarTabView_tabTextColor, tabTextColor)
        tabSelectedTextColor = typedArray.getColor(
            R.styleable.ToolbarTabView_tabSelectedTextColor, tabSelectedTextColor,
        )
        tabIndicatorColor =
            typedArray.getColor(R.styleable.ToolbarTabView_tabIndicatorColor, tabIndicatorColor)

        // insetsMode 0 (the default) applies the status-bar inset as padding, 1 as margin, and any
        // other value applies none.
        val insets = typedArray.getInt(R.styleable.ToolbarTabView_insetsMode, 0)

        // Recycled only after every attribute has been read; the TypedArray must not be used after
        // this.
        typedArray.recycle()

        toolbarTabView.tabLayout.setTabTextColors(tabTextColor, tabSelectedTextColor)

        // Kept in a field so the same instance can be removed in onDetachedFromWindow.
        offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateToolbarAlpha(appBarLayout, verticalOffset)
        }

        // Removes the insets listener on the collapsing toolbar, leaving the status-bar inset to
        // the two insetters below.
        ViewCompat.setOnApplyWindowInsetsListener(collapsingToolbar, null)
        when (insets) {
            0 -> {
                toolbar.applyInsetter {
                    type(statusBars = true) {
                        // Padding grows the view under the status bar while its background still
                        // fills that area.
                        padding()
                    }
                }
                toolbarTabView.applyInsetter {
                    type(statusBars = true) {
                        padding()
                    }
                }
            }

            1 -> {
                toolbar.applyInsetter {
                    type(statusBars = true) {
                        // Margin moves the whole view below the status bar, background included.
                        margin()
                    }
                }
                toolbarTabView.applyInsetter {
                    type(statusBars = true) {
                        margin()
                    }
                }
            }

            else -> Unit
        }
        // Without an outline the app bar casts no elevation shadow
        outlineProvider = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnOffsetChangedListener(offsetListener)
        // Resubscribes after a detach, which had disposed and cleared the subscription.
        updateBackgroundImage()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnOffsetChangedListener(offsetListener)
        // Disposing here stops image loads into a detached view; clearing the field lets the next
        // attach subscribe again.
        backgroundSubscription?.dispose()
        backgroundSubscription = null
    }
    // endregion

    // region Public API
    fun setToolbarTitle(@StringRes stringResId: Int) {
        toolbarTitle = context.getString(stringResId)
    }

    fun setupViewPager(viewPager: ViewPager2) {
        toolbarTabView.visibility = View.VISIBLE
        // The tab view is made visible first so the linked tabs show.
        toolbarTabView.tabLayout.attachTabLayout(viewPager)
    }

    // endregion

    // region Private methods
    private fun updateBackgroundImage() {
        // Turning the image off releases any active subscription.
        if (!withBackgroundImage) {
            backgroundSubscription?.dispose()
            backgroundSubscription = null
            return
        }

        // Already subscribed; repeated calls from the setter and from onAttachedToWindow do not
        // stack subscriptions.
        if (backgroundSubscription != null) {
            return
        }

        val imageUrlProvider = CoreComponent.get().getColorResources()

        // Each emitted URI replaces the current image; an error is logged and ends the stream, but
        // the field stays set, so no new subscription is made until a detach or the flag turns
        // off.
        backgroundSubscription = imageUrlProvider.observeImages()
            .subscribe(
                { uri -> loadBackgroundImage(uri) },
                { throwable ->
                    AppLogger.error(throwable, "Failed to load background image")
                },
            )
    }

    private fun updateToolbarAlpha(
        appBarLayout: AppBarLayout,
        verticalOffset: Int,
    ) {
        val totalScrollRange = appBarLayout.totalScrollRange
        // Offset is 0 when expanded and goes down to -totalScrollRange when collapsed; for a range
        // of 200 and offset -50, percentage is 0.25 and alpha 0.75, and fully collapsed gives
        // alpha 0.
        val percentage = abs(verticalOffset.toFloat() / totalScrollRange)
        toolbar.alpha = 1f - percentage
    }

    // endregion

    // region : Callbacks

    private fun onBackClick(action: () -> Unit, view: View) {
        action.invoke()
    }

    private fun onCloseClick(action: () -> Unit, view: View) {
        action.invoke()
    }
    // endregion


    // region : Image Loading

    private fun loadBackgroundImage(uri: Uri) {
        // The loader draws into toolbarImage, which is visible only while withBackgroundImage is
        // true.
        val imageLoader = CoreComponent.get().getDrawableResources()
        imageLoader.loadImage(toolbarImage, uri)
    }
    // endregion
}
