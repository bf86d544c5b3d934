package transformation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Picasso transformation that rounds the image's corners with [radius] pixels, drawing it inset by
 * [margin] pixels on every side (the margin stays transparent).
 */
class CornerRadiusTransformation(private val radius: Int, private val margin: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val width = source.width
        val height = source.height
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        Canvas(output).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        // Picasso requires the source to be recycled when a new bitmap is returned.
        if (output != source) {
            source.recycle()
        }
        return output
    }

    override fun key(): String = "CornerRadiusTransformation(radius=$radius, margin=$margin)"
}
