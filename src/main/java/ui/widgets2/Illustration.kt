package ui.widgets2

import android.view.Gravity
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieDrawable

sealed interface Illustration {
    /**
     * The default gravity places the image horizontally centered at the bottom.
     */
    data class Drawable(
        @DrawableRes val resId: Int,
        val gravity: Int = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM,
    ) : Illustration

    /**
     * The default repeat count loops the animation without end.
     */
    data class Lottie(
        val assetAnimationJson: String,
        val repeatCount: Int = LottieDrawable.INFINITE,
    ) : Illustration
}
