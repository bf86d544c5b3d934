/*
 * A toolbar that inflates its own layout of title, subtitle, back and close buttons, plus an
 * optional background image with an overlay. The init block configures it from XML attributes, and
 * its properties change it afterwards. Each property setter writes straight into the child views,
 * and the title, subtitle and action setters skip the work when the value hasn't changed. When the
 * background image is on, the toolbar subscribes to a stream of background URIs and loads each one
 * into the image view. The subscription is dropped on detach and recreated on attach, and
 * setupBackgroundImageUpdates keeps at most one live at a time.
 */
package dk.meldenia.coopplus.core.ui.toolbars

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import cb.hide
import cb.show
import dk.meldenia.coopplus.core.ui.utils.resolveColor
import io.reactivex.disposables.Disposable
import le.BR
import le.ColorResources
import le.R
import pc.AppLocator
import wn.Logger
import ze.ContextFiles

open class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Toolbar(context, attrs, defStyle) {

    /**
     * Set only while the background image is on; null means no live subscription, which
     * setupBackgroundImageUpdates uses as its guard against subscribing twice.
     */
    private var subscription: Disposable? = null
    private var withBackgroundImage = false

    protected val toolbarContainer: ConstraintLayout
    protected val toolbarImageView: ImageView
    protected val titleTextView: TextView
    protected val subtitleTextView: TextView
    private val overlayView: ImageView
    val backButton: ImageView
    private val closeButton: ImageView

    private var subtitle: String? = null
    /**
     * Starts as an empty string rather than null, so a missing title attribute still differs and
     * reaches titleTextView in init; subtitle starts null, so a missing subtitle attribute leaves
     * the subtitle view as the layout set it.
     */
    private var title: String? = ""
    private var contentColorValue: Int = Color.WHITE

    var onBackAction: (() -> Unit)? = null
        set(value) {
            // Assigning the same lambda again, or null when it is already null, returns here and
            // leaves the button's visibility as it was.
            if (field == value) return
            field = value
            // Invisible rather than gone, so the hidden button keeps its size in the layout.
            backButton.isInvisible = value == null
            if (value == null) return
            // The listener captures this particular lambda, so each new action replaces the
            // previous listener.
            backButton.setOnClickListener { value() }
        }

    var onCloseAction: (() -> Unit)? = null
        set(value) {
            if (field == value) return
            field = value
            if (value == null) {
                closeButton.isInvisible = true
                return
            }
            closeButton.setOnClickListener { value() }
            closeButton.isVisible = true
        }

    /**
     * Holds a drawable resource id; init assigns it through this setter with the current value as
     * the getResourceId fallback, so the icon view is set even when the attribute is absent.
     */
    var backIconSrc: Int = BR.backIcon
        set(backIconSrc) {
            field = backIconSrc
            backButton.setImageResource(backIconSrc)
        }

    var closeIconSrc = BR.closeIcon
        set(closeIconSrc) {
            field = closeIconSrc
            closeButton.setImageResource(closeIconSrc)
        }

    /**
     * The views are looked up right after inflation because every later step, including the
     * property setters called below, writes into them.
     */
    init {
        ContextFiles.layoutInflater(context).inflate(R.layout.toolbarLayout, this, true)
        toolbarContainer = findViewById(R.id.toolbar_container)
        toolbarImageView = findViewById(R.id.toolbar_image)
        titleTextView = findViewById(R.id.toolbar_title)
        subtitleTextView = findViewById(R.id.toolbar_subtitle)
        overlayView = findViewById(R.id.toolbar_overlay)
        backButton = findViewById(R.id.toolbar_back_button)
        closeButton = findViewById(R.id.toolbar_close_button)
        H(0, 0)

        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.ToolbarView, defStyle, 0)

        // Edit mode, the layout preview, skips the background-image subscription, which reaches
        // the app locator, and also skips the custom title text appearance.
        if (!isInEditMode) {
            setWithBackgroundImage(
                styledAttributes.getBoolean(
                    R.styleable.ToolbarView_withBackgroundImage,
                    withBackgroundImage
                )
            )
            val titleTextAppearance = styledAttributes.getResourceId(
                R.styleable.ToolbarView_titleTextAppearance,
                ColorResources.titleTextAppearance
            )
            titleTextView.setTextAppearance(titleTextAppearance)
        }

        toolbarTitle = styledAttributes.getString(R.styleable.ToolbarView_title)
        toolbarSubtitle = styledAttributes.getString(R.styleable.ToolbarView_subtitle)

        closeIconSrc = styledAttributes.getResourceId(R.styleable.ToolbarView_closeIcon, closeIconSrc)
        backIconSrc = styledAttributes.getResourceId(R.styleable.ToolbarView_backIcon, backIconSrc)

        // Color.WHITE is the fallback when the attribute is absent; the setter then runs the value
        // through resolveColor, where a raw color that matches no attribute or resource comes back
        // unchanged.
        contentColor = styledAttributes.getColor(R.styleable.ToolbarView_contentColor, contentColor)
        val layoutMode = styledAttributes.getInt(R.styleable.ToolbarView_layoutMode, 0)

        // layoutMode has already been read into a local, so the attributes can be recycled before
        // it is used.
        styledAttributes.recycle()

        if (!isInEditMode) {
            // Values other than 0 and 1 leave the container untouched.
            when (layoutMode) {
                0 -> toolbarContainer.show(top = true)
                1 -> toolbarContainer.hide(top = true)
            }
        }
    }

    var contentColor: Int
        get() = contentColorValue
        set(contentColor) {
            // The stored value is the resolved color, so the getter returns a color value even
            // when a theme attribute or color resource id was assigned.
            contentColorValue = context.resolveColor(contentColor)
            titleTextView.setTextColor(contentColorValue)
            subtitleTextView.setTextColor(contentColorValue)
            backButton.setColorFilter(contentColorValue, PorterDuff.Mode.MULTIPLY)
            closeButton.setColorFilter(contentColorValue, PorterDuff.Mode.MULTIPLY)
        }

    /**
     * Takes a string resource id and routes it through toolbarTitle, so the same equality check
     * applies.
     */
    fun setToolbarTitle(title: Int) {
        toolbarTitle = context.getString(title)
    }

    var toolbarSubtitle: String?
        get() = subtitle
        set(title) {
            if (subtitle == title) return
            subtitle = title
            // Null and empty both hide the subtitle as gone, which removes its space from the
            // layout.
            subtitleTextView.isGone = title.isNullOrEmpty()
            subtitleTextView.text = title
        }

    var toolbarTitle: String?
        get() = title
        set(title) {
            // The qualified name is needed because the setter's parameter, also called title,
            // shadows the property.
            if (this@ToolbarView.title == title) return
            this@ToolbarView.title = title
            titleTextView.text = title
        }

    private fun setWithBackgroundImage(withBackgroundImage: Boolean) {
        this.withBackgroundImage = withBackgroundImage
        this@ToolbarView.toolbarImageView.isVisible = withBackgroundImage
        overlayView.isVisible = withBackgroundImage
        // Running setup after the flag changes either disposes the subscription or starts one if
        // none exists.
        setupBackgroundImageUpdates()
    }

    private fun setupBackgroundImageUpdates() {
        when {
            !withBackgroundImage -> {
                subscription?.dispose()
                subscription = null
            }
            // Subscribes only when none is live, so a call from init followed by
            // onAttachedToWindow creates one subscription, not two.
            subscription == null -> {
                subscription = AppLocator.get().backgroundImages().backgroundUris()
                    .subscribe({ backgroundUri ->
                        with(AppLocator.get().imageLoader()) {
                            load(toolbarImageView, backgroundUri)
                        }
                    }, {
                        // Errors from the URI stream are only logged.
                        Logger.error(it, "Failed to load background image")
                    })
            }
        }
    }

    /**
     * Restarts the updates after a detach; it does nothing when the background image is off or a
     * subscription is already live.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupBackgroundImageUpdates()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing here stops image loads for a view that is off screen and releases the
        // subscription's reference to this view.
        subscription?.dispose()
        subscription = null
    }

    companion object
}
