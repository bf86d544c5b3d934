/*
 * Lays out one ChainImageView per chain in a centered, wrapping row, and every child shares one
 * logo type and height. setChains rebuilds all children from scratch. Changing chainLogoType or
 * chainHeight afterwards pushes the new value to each existing child.
 */
package com.ixtafen.stores.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.ixtafen.stores.R
import com.ixtafen.stores.domain.Chain

/**
 * Grouped chain logos view
 */
class ChainsViewLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : FlexboxLayout(context, attrs, defStyleAttr) {

    var chainLogoType: ChainLogoType = ChainLogoType.LOGO_TYPE_NORMAL
        set(value) {
            field = value
            // Children that are not a ChainImageView are skipped.
            repeat(childCount) {
                (getChildAt(it) as? ChainImageView)?.chainLogoType = value
            }
        }
    var chainHeight: Float = 32f
        set(height) {
            field = height
            // Reassigning layoutParams makes the new height take effect, while each child keeps
            // its original width.
            repeat(childCount) {
                val chainView = getChildAt(it)
                chainView.layoutParams = chainView.layoutParams.apply {
                    this.height = height.toInt()
                }
            }
        }

    init {
        flexWrap = FlexWrap.WRAP
        alignItems = AlignItems.FLEX_START
        justifyContent = JustifyContent.CENTER
        flexDirection = FlexDirection.ROW

        context.obtainStyledAttributes(attrs,
                R.styleable.ChainsViewLayout, 0, 0
        ).apply {
            // getDimension returns pixels, so the 32f default is taken as raw pixels. There are no
            // children yet for the setter to update.
            chainHeight = getDimension(R.styleable.ChainsViewLayout_chainHeight, chainHeight)
            // An unknown attribute value falls back to the current type instead of leaving null.
            chainLogoType = ChainLogoType.fromValue(
                    getInt(R.styleable.ChainsViewLayout_chainLogoType, chainLogoType.value)
            ) ?: chainLogoType
            recycle()
        }
    }

    private fun createChainView() = ChainImageView(context).apply {
        layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, chainHeight.toInt()
        ).apply {
            // The same pixel offset is used for all four margins.
            val margin = context.resources.getDimensionPixelOffset(R.dimen.chain_image_margin)
            setMargins(margin, margin, margin, margin)
        }
    }

    fun setChains(chains: List<Chain>?) {
        // Old views are removed first, so a null or empty list leaves the layout empty.
        removeAllViews()
        chains?.forEach { chain ->
            val chainView = createChainView().also { addView(it) }
            // The new view already defaults to the normal type. Setting the type while its chain
            // is still null loads nothing, so the chain assignment triggers a single load in the
            // right style.
            chainView.chainLogoType = chainLogoType
            chainView.chain = chain
        }
    }
}
