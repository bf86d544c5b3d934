/*
 * Shows a chain's logo in one of three styles and keeps a fixed width-to-height ratio. A logo
 * loads only when both a chain and a logo type are set, and setting either one after the other
 * calls loadLogo. loadLogo picks the URL and background for the current type and hands the URL to
 * the image loader. The type starts from the chainLogoType XML attribute, which is read at
 * construction.
 */
package com.ixtafen.stores.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.extensions.parseColorOrNull
import app.image.load
import com.ixtafen.core.ui.utils.resolveColor
import com.ixtafen.stores.R
import com.ixtafen.stores.domain.Chain

/**
 * ImageView with default settings for chain logos
 */
class ChainImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * A non-null type reloads the current chain if there is one; setting null only clears the type
     * and loads nothing.
     */
    var chainLogoType: ChainLogoType? = null
        set(value) {
            field = value
            if (value != null) {
                chain?.also { loadLogo(it) }
            }
        }

    /**
     * Setting null while a type is set still calls loadLogo, which then passes a null URL to the
     * loader.
     */
    var chain: Chain? = null
        set(value) {
            field = value
            if (chainLogoType != null) {
                loadLogo(value)
            }
        }

    /**
     * True derives the width from the height, false derives the height from the width.
     */
    var measureByWidth = true

    init {
        if (chainLogoType == null) {
            context.obtainStyledAttributes(
                    attrs,
                    R.styleable.ChainImageView,
                    0,
                    0
            ).apply {
                // A missing attribute reads as 0, which is the normal logo. The chain is still
                // null here, so the setter loads nothing.
                chainLogoType = ChainLogoType.fromValue(getInt(R.styleable.ChainImageView_chainLogoType, 0))
                recycle()
            }
        }
    }

    /**
     * Load the chain logo version matching the current logo type
     *
     * @param chain chain to load logo for
     * @param onError callback for error happened on image load
     */
    fun loadLogo(
            chain: Chain?,
            noFade: Boolean = false,
            onSuccess: (() -> Unit)? = null,
            onError: ((Exception) -> Unit)? = null
    ) {
        // Throws when no type is set, for example after an XML value outside 0 to 2 made fromValue
        // return null.
        when (chainLogoType) {
            ChainLogoType.LOGO_TYPE_NORMAL ->
                loadNormalLogo(chain, noFade, onSuccess, onError)
            ChainLogoType.LOGO_TYPE_WHITE ->
                loadWhiteLogo(false, chain, noFade, onSuccess, onError)
            ChainLogoType.LOGO_TYPE_WHITE_WITH_BACKGROUND ->
                loadWhiteLogo(true, chain, noFade, onSuccess, onError)
            null -> throw IllegalStateException("chainLogoTypeValue is null")
        }
    }

    private fun loadWhiteLogo(
            showBackgroundByChain: Boolean,
            chain: Chain?,
            noFade: Boolean,
            onSuccess: (() -> Unit)?,
            onError: ((Exception) -> Unit)?
    ) {
        if (showBackgroundByChain) {
            setBackgroundResource(R.drawable.chain_logo_background)
            // Uses the default background color when the chain is null or its color string does
            // not parse.
            val chainColor = chain?.let { chain.color?.parseColorOrNull() } ?: context.resolveColor(R.color.chain_default_background)
            backgroundTintList = ColorStateList.valueOf(chainColor)
        } else {
            // Resource 0 clears any tinted background left by an earlier white-with-background
            // load.
            setBackgroundResource(0)
        }
        load(chain?.logoWhiteUrl, noFade = noFade, successCallback = onSuccess, failureCallback = onError)
    }

    private fun loadNormalLogo(
            chain: Chain?,
            noFade: Boolean,
            onSuccess: (() -> Unit)?,
            onError: ((Exception) -> Unit)?
    ) {
        setBackgroundResource(0)
        load(chain?.logoUrl, noFade = noFade, successCallback = onSuccess, failureCallback = onError)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, a height of 100 px gives an exact width of 268 px, and in the other branch
        // a width of 268 px gives a height of 100 px. The derived dimension's incoming mode is
        // always replaced by EXACTLY.
        if (measureByWidth) {
            // set width by image
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(
                            (MeasureSpec.getSize(heightMeasureSpec) * CHAIN_IMAGE_RATIO).toInt(), MeasureSpec.EXACTLY
                    ),
                    heightMeasureSpec
            )
        } else {
            // set height measure spec by image
            super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(
                            (MeasureSpec.getSize(widthMeasureSpec) / CHAIN_IMAGE_RATIO).toInt(), MeasureSpec.EXACTLY
                    )
            )
        }
    }

    companion object {
        private const val CHAIN_IMAGE_RATIO = 2.68
    }
}
