/*
 * Image view that shows a chain's logo. The logoType XML attribute, read once at construction,
 * chooses between the plain logo URL and the white logo, which can sit on a chain-colored
 * background. Assigning chain rebinds the logo at once without callbacks. Calling bindLogo
 * directly adds success and error callbacks. Measurement derives the width from the height.
 */
package dk.meldenia.coopplus.stores.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.withStyledAttributes
import colorparsing.ColorParser
import dk.meldenia.coopplus.core.ui.utils.resolveColor
import dk.meldenia.coopplus.stores.domain.Chain
import imageloading.load
import logging.Logger
import res.Colors
import res.Drawables
import res.Styleable

class ChainImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

	companion object {
		// Values of the logoType attribute
		private const val LOGO_TYPE_URL = 1
		private const val LOGO_TYPE_WHITE = 2
		private const val LOGO_TYPE_TINTED_WHITE = 3
	}

	var chain : Chain? = null
		set(value) {
			field = value
			// Runs on every assignment, including null, and then hands a null URL on to load.
			bindLogo(chain)
		}
	private var logoType = LOGO_TYPE_URL

	init {
		context.withStyledAttributes(
			set = attrs,
			attrs = Styleable.ChainImageView,
			defStyleAttr = 0,
			defStyleRes = 0
		) {
			// Keeps LOGO_TYPE_URL when the attribute is absent from the layout.
			logoType = this.getInt(Styleable.ChainImageView_logoType, logoType)
		}
	}

	/**
	 * The width is always exact and equals the height times 2.68, truncated, whatever the incoming
	 * width spec says. A height of 100 px gives a width of 268 px.
	 */
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// Apply a 2.68:1 aspect ratio to any ChainImageView during layout
		val aspectWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
			(MeasureSpec.getSize(heightMeasureSpec) * 2.68).toInt(),
			MeasureSpec.EXACTLY,
		)

		super.onMeasure(aspectWidthMeasureSpec, heightMeasureSpec)
	}

	fun bindLogo(
		chain: Chain?,
		onSuccess: (() -> Unit)? = null,
		onError: ((Exception) -> Unit)? = null,
	) {
		when (logoType) {
			LOGO_TYPE_URL -> loadLogoUrl(chain, onSuccess, onError)
			LOGO_TYPE_WHITE -> loadWhiteLogo(chain, tinted = false, onSuccess, onError)
			LOGO_TYPE_TINTED_WHITE -> loadWhiteLogo(chain, tinted = true, onSuccess, onError)
			else -> {
				// Unknown values are logged, and the plain logo URL is loaded instead so the view
				// still shows something.
				Logger.logError(IllegalStateException("Unknown chainLogoType: '$logoType'"))
				loadLogoUrl(chain, onSuccess, onError)
			}
		}
	}

	private fun loadLogoUrl(
		chain: Chain?,
		onSuccess: (() -> Unit)? = null,
		onError: ((Exception) -> Unit)? = null,
	) {
		// Clear any existing background
		setBackgroundResource(0)

		this.load(
			url = chain?.logoUrl,
			onSuccess = onSuccess,
			onError = onError,
		)
	}

	private fun loadWhiteLogo(
		chain: Chain?,
		tinted: Boolean,
		onSuccess: (() -> Unit)? = null,
		onError: ((Exception) -> Unit)? = null,
	) {
		if (tinted) {
			// Drawable background tinted with the chain color
			setBackgroundResource(Drawables.chainBackground)

			// Uses the chain's parsed color, or the fallback color resource when the chain or its
			// color is null.
			setBackgroundTintList(
				ColorStateList.valueOf(
					chain?.color?.let { ColorParser.parseColor(it) }
							?: context.resolveColor(Colors.fallbackColor)
				)
			)
		} else {
			// Clear any existing background
			setBackgroundResource(0)
		}

		load(
			url = chain?.logoWhiteUrl,
			onSuccess = onSuccess,
			onError = onError,
		)
	}
}
