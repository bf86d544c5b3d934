/*
 * Loads an image into an ImageView by one of three paths. A null or empty URL shows the fallback
 * drawable and reports a failure. A URL whose last path segment is "drawable" goes straight to
 * setImageURI. Any other URL goes through Picasso: the global instance, or a lazily cached
 * component instance when auth is needed. That request gets an optional corner radius, error
 * drawable, placeholder and no-fade, is then sized and centre-cropped, and its result is bridged
 * to the optional callbacks. The file also defines an OkHttp interceptor that re-sends a request
 * up to three times.
 */
@file:JvmName("ImageLoader")

package app.image

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import app.core2.AppInfo
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import core.serialization.CoreComponent
import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Response
import transformation.CornerRadiusTransformation

fun ImageView.load(
    imageUrl: String?,
    imagePlaceholder: Drawable? = null,
    imageFallback: Drawable? = null,
    imageCornerRadius: Float = 0f,
    size: Int = 0,
    withAuth: Boolean = false,
    noFade: Boolean = false,
    successCallback: (() -> Unit)? = null,
    failureCallback: ((Exception) -> Unit)? = null,
    cropGravity: Int? = null
) {
    when {
        imageUrl.isNullOrEmpty() -> {
            imageFallback?.let(this::setImageDrawable)
            failureCallback?.invoke(Exception("ImageUrl null or empty."))
        }
        Uri.parse(imageUrl).isDrawableUri() -> {
            setImageURI(Uri.parse(imageUrl))
            successCallback?.invoke()
        }
        else -> {
            // The component instance is fetched once through the lazy below and reused on later
            // calls.
            val picasso = if (withAuth) getPicasso() else Picasso.get()
            picasso.load(imageUrl)
                .applyCornerRadius(imageCornerRadius)
                .applyErrorDrawable(imageFallback)
                .applyPlaceholder(imagePlaceholder)
                .applyNoFade(noFade)
                .into(this, size, successCallback, failureCallback, cropGravity)
        }
    }
}

/**
 * A radius of 0 adds no transformation; any other radius is truncated to whole pixels, so 12.7f
 * becomes 12.
 */
fun RequestCreator.applyCornerRadius(imageCornerRadius: Float) =
    imageCornerRadius.takeIf { it != 0.0f }?.let { transform(CornerRadiusTransformation(it.toInt(), 0)) } ?: this

/**
 * A null placeholder returns the request unchanged.
 */
fun RequestCreator.applyPlaceholder(placeholderDrawable: Drawable?) =
    placeholderDrawable?.let { placeholder(placeholderDrawable) } ?: this

/**
 * takeIf gives null when noFade is false, so the request comes back unchanged.
 */
fun RequestCreator.applyNoFade(noFade: Boolean) =
    takeIf { noFade }?.noFade() ?: this

/**
 * A null fallback returns the request unchanged.
 */
fun RequestCreator.applyErrorDrawable(imageFallback: Drawable?) =
    imageFallback?.let { error(imageFallback) } ?: this

/**
 * A positive size requests a square of size by size. Otherwise the view's layout params decide: a
 * crop gravity or a positive width and height make it fit() the view, else the screen dimensions are
 * used.
 */
fun RequestCreator.into(
    imageView: ImageView,
    size: Int,
    successCallback: (() -> Unit)?,
    failureCallback: ((Exception) -> Unit)?,
    cropGravity: Int?
) {
    // Every branch sets either resize or fit, which Picasso requires before centerCrop below.
    when {
        // For example, size 200 requests 200 by 200 whatever the view's layout params are.
        size > 0 -> resize(size, size)
        else -> {
            imageView.layoutParams.run {
                when {
                    // fit() waits until the view has been measured; a view with no positive width
                    // and height is instead bounded by the screen size.
                    cropGravity != null || (height > 0 && width > 0) -> fit()
                    else -> AppInfo.instance.run { resize(screenWidth, screenHeight) }
                }
            }
        }
    }

    (object : Callback {
        override fun onSuccess() {
            successCallback?.invoke()
        }

        override fun onError(e: Exception) {
            failureCallback?.invoke(e)
        }

    }).run {
        when {
            // Any non-null crop gravity, including 0, crops with that gravity instead of
            // the default centre crop.
            cropGravity != null -> centerCrop(cropGravity).into(imageView, this)
            else -> centerCrop().into(imageView, this)
        }
    }
}

/**
 * pathSegments.last() throws if the parsed URI has no path segments, such as a bare host.
 */
fun Uri.isDrawableUri() = pathSegments.last() == "drawable"

private fun getPicasso() = picassoLazy.value

private val picassoLazy = lazy { CoreComponent.get().picasso }

// Retries the request up to three times until a response succeeds
private val retryInterceptor = Interceptor {
    val request = it.request()
    AppLogger.i("[Picasso] Try to load: %s", request.url)

    var response: Response? = null
    var exception: Exception? = null

    // Example: a 500 then a 200 stops after two tries and returns the 200; three unsuccessful
    // responses return the last one instead of throwing.
    var tryCount = 0
    while (response?.isSuccessful != true && tryCount < 3) {
        tryCount++

        try {
            response = it.proceed(request)
            // Clearing the exception means only a throw on the final attempt is rethrown.
            exception = null
        } catch (e: Exception) {
            AppLogger.d("[Picasso] Couldn't load image: %s", e.toString())
            response = null
            exception = e
        }

        if (response != null && !response.isSuccessful) {
            AppLogger.warn("[Picasso] Couldn't load image: %s / %s", response.code, response.message)
        }
    }

    if (exception != null) throw exception
    else response ?: throw IllegalStateException("[Picassp] Response null")
}
