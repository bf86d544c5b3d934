/*
 * Builds a collapsible app bar holding a title, back and close buttons, an optional background
 * image with an overlay, and a tab strip wrapped in TabLayoutWrapperView. The init block inflates
 * the layout and looks up the child views. It then applies styled attributes through the property
 * setters, which push each value onto those views. While the view is attached, an offset listener
 * fades the toolbar as the bar collapses. If the background image is enabled, a subscription to
 * background image URIs also loads each URI into the image view. Both are removed on detach.
 */
package dk.meldenia.coopplus.core.ui.toolbars

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.u_2
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import coreui.R
import dk.meldenia.coopplus.core.ui.TopCropImageView
import extensions.layoutInflater
import extensions.resolveColor
import insets.applyInsetsToMargin
import insets.applyInsetsToPadding
import io.reactivex.disposables.Disposable
import kotlin.math.abs
import locator.AppLocator
import logging.Logger

class ToolbarTabView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppBarLayout(ctx, attrs) {
	/**
	 * These are found in init. Default values in the property declarations below don't run their
	 * setters; only the assignments in init push values to these views.
	 */
	private lateinit var collapsingToolbar: CollapsingToolbarLayout
	private lateinit var backgroundImage: TopCropImageView
	private lateinit var overlayView: ImageView
	private lateinit var titleView: TextView
	private lateinit var backButton: ImageView
	private lateinit var closeButton: ImageView

	var toolbarTitle: String = ""
		set(value) {
			field = value
			titleView.text = value
		}

	@DrawableRes
	var backIconSrc: Int = R.drawable.ic_back
		set(value) {
			field = value
			backButton.setImageResource(value)
		}
	@DrawableRes
	var closeIconSrc: Int = R.drawable.ic_close
		set(value) {
			field = value
			closeButton.setImageResource(value)
		}

	/**
	 * These are plain stored values. Init applies both to the tabs together through
	 * setTabTextColors.
	 */
	@get:ColorInt
	var tabTextColor: Int = ctx.resolveColor(R.color.tab_text)
	@get:ColorInt
	var tabSelectedTextColor: Int = ctx.resolveColor(R.color.tab_selected)

	@get:ColorInt
	var tabIndicatorColor: Int = ctx.resolveColor(R.color.tab_selected)
		set(value) {
			field = value
			toolbarTabView.tabLayout.setSelectedTabIndicatorColor(value)
		}

	@get:ColorInt
	var contentColor: Int = Color.WHITE
		set(value) {
			field = value

			titleView.setTextColor(value)
			// MULTIPLY tints the icons with the content color.
			backButton.setColorFilter(value, PorterDuff.Mode.MULTIPLY)
			closeButton.setColorFilter(value, PorterDuff.Mode.MULTIPLY)
		}

	private var backAction: (() -> Unit)? = null
	private var closeAction: (() -> Unit)? = null

	val toolbar: Toolbar
	val toolbarTabView: TabLayoutWrapperView

	private var backgroundSubscription: Disposable? = null
	/**
	 * Decides whether updateBackgroundImageSubscription keeps or drops the background
	 * subscription.
	 */
	private var withBackgroundImage: Boolean = false

	private var tabBackground: Drawable?
		get() = toolbarTabView.tabLayout.background
		set(value) {
			toolbarTabView.tabLayout.background = value
		}

	/**
	 * Fades the toolbar as the bar collapses. With totalScrollRange 200 and offset -50, alpha is 1
	 * - 0.25 = 0.75. Fully collapsed at -200, it is 0.
	 */
	private val offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
		this@ToolbarTabView.toolbar.alpha = 1f - abs(verticalOffset / appBarLayout.totalScrollRange.toFloat())
	}

	var tabMode: Int = 0
		set(value) {
			field = value
			toolbarTabView.tabLayout.setTabMode(value)
		}

	init {
		ctx.layoutInflater.inflate(R.layout.toolbar, this, true)

		collapsingToolbar = findViewById(R.id.collapsing_toolbar)
		backgroundImage = findViewById(R.id.toolbar_image)
		overlayView = findViewById(R.id.toolbar_tab_overlay)
		titleView = findViewById(R.id.toolbar_title)
		backButton = findViewById(R.id.toolbar_back_button)
		closeButton = findViewById(R.id.toolbar_close_button)
		toolbarTabView = findViewById(R.id.toolbar_tab_view)
		toolbar = findViewById(R.id.toolbar_widget)

		minimumHeight = resources.getDimension(R.dimen.toolbar_height).toInt()

		// Only backIconSrc is read from the ToolbarView styleable. Each typed array is recycled as
		// soon as reading is done.
		ctx.obtainStyledAttributes(attrs, R.styleable.ToolbarView, defStyle, 0).apply {
			backIconSrc = getResourceId(R.styleable.ToolbarView_backIconSrc, backIconSrc)
			recycle()
		}

		ctx.obtainStyledAttributes(attrs, R.styleable.ToolbarTabView, defStyle, 0).apply {
			// Skipped in the layout editor, so no subscription is made there and the image and
			// overlay keep their layout visibility.
			if (!isInEditMode) {
				setWithBackgroundImage(getBoolean(R.styleable.ToolbarTabView_withBackgroundImage, withBackgroundImage))
			}

			// Each attribute falls back to the current value, so a missing attribute keeps the
			// default. tabBackground has no fallback: without the attribute, the tab strip's
			// background is set to null.
			toolbarTitle = getString(R.styleable.ToolbarTabView_toolbarTitle) ?: toolbarTitle
			tabMode = getInt(R.styleable.ToolbarTabView_tabMode, tabMode)
			contentColor = getColor(R.styleable.ToolbarTabView_contentColor, contentColor)
			closeIconSrc = getResourceId(R.styleable.ToolbarTabView_closeIconSrc, closeIconSrc)
			tabBackground = getDrawable(R.styleable.ToolbarTabView_tabBackground)
			tabTextColor = getColor(R.styleable.ToolbarTabView_tabTextColor, tabTextColor)
			tabSelectedTextColor = getColor(R.styleable.ToolbarTabView_tabSelectedTextColor, tabSelectedTextColor)
			tabIndicatorColor = getColor(R.styleable.ToolbarTabView_tabIndicatorColor, tabIndicatorColor)
			// Read before recycle so it can be used after the typed array is released.
			val toolbarType = getInt(R.styleable.ToolbarTabView_insetsType, 0)
			recycle()

			toolbarTabView.tabLayout.setTabTextColors(tabTextColor, tabSelectedTextColor)

			u_2.A0(collapsingToolbar, null)

			// A value of 0 (the default) applies top insets as padding, and 1 applies them as
			// margin. Any other value applies neither.
			when (toolbarType) {
				0 -> {
					toolbar.applyInsetsToPadding(top = true)
					toolbarTabView.applyInsetsToPadding(top = true)
				}
				1 -> {
					toolbar.applyInsetsToMargin(top = true)
					toolbarTabView.applyInsetsToMargin(top = true)
				}
			}
		}
		// A null outline provider gives the bar no outline, so no elevation shadow is drawn.
		outlineProvider = null
	}

	fun setupViewPager(viewPager: ViewPager2) {
		toolbarTabView.visibility = View.VISIBLE
		bindTabsToViewPager(toolbarTabView.tabLayout, viewPager)
	}

	fun setToolbarTitle(resId: Int) {
		toolbarTitle = context.getString(resId)
	}

	var onBackAction: (() -> Unit)?
		get() = backAction
		set(value) {
			// Assigning the same lambda again is ignored. A null action hides the button as
			// INVISIBLE, so its space in the layout is kept.
			if (backAction == value) return

			backAction = value
			backButton.visibility = if (value != null) View.VISIBLE else View.INVISIBLE

			value?.let {
				backButton.setOnClickListener {
					value()
				}
			}
		}

	var onCloseAction: (() -> Unit)?
		get() = closeAction
		set(value) {
			// Same rules as onBackAction: repeated values are ignored, and null only hides the
			// button while keeping its space.
			if (closeAction == value) return
			closeAction = value
			if(value == null){
				closeButton.visibility = View.INVISIBLE
			} else {
				closeButton.setOnClickListener {
					value()
				}
				closeButton.visibility = View.VISIBLE

			}
		}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()

		// Paired with the removal in onDetachedFromWindow, so the fade runs only while attached.
		this.addOnOffsetChangedListener(offsetListener)

		// Creates a new subscription after a previous detach disposed the old one.
		updateBackgroundImageSubscription()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()

		this.removeOnOffsetChangedListener(offsetListener)

		// Disposing and clearing the field lets the next attach create a fresh subscription.
		backgroundSubscription?.dispose()
		backgroundSubscription = null
	}

	/**
	 * Drops the subscription when the image is off. When it is on, it subscribes only if none
	 * exists, so calls from both init and onAttachedToWindow don't stack subscriptions.
	 */
	private fun updateBackgroundImageSubscription() {
		if (!withBackgroundImage) {
			backgroundSubscription?.dispose()
			backgroundSubscription = null
		} else if (backgroundSubscription == null) {
			backgroundSubscription = AppLocator
				.instance
				.backgroundImages()
				.observeUri()
				.subscribe(::onBackgroundImageLoaded, ::logBackgroundImageError)
		}
	}

	private fun setWithBackgroundImage(value: Boolean) {
		withBackgroundImage = value
		// GONE removes the image and overlay from layout entirely when no background image is
		// used.
		backgroundImage.visibility = if (value) View.VISIBLE else View.GONE
		overlayView.visibility = if (value) View.VISIBLE else View.GONE

		updateBackgroundImageSubscription()
	}

	private fun logBackgroundImageError(throwable: Throwable) {
		Logger.e(throwable, "Failed to load background image")
	}

	/**
	 * Each emitted URI replaces the picture in the background image view.
	 */
	private fun onBackgroundImageLoaded(uri: Uri) {
		AppLocator.instance
			.imageLoader()
			.load(backgroundImage, uri)
	}
}
