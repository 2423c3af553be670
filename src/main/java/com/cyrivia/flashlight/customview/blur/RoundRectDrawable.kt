/*
 * Draws a bitmap clipped to a rounded rectangle the size of the bitmap. It reports the same corner
 * radius as its outline, so views can shadow and clip to the shape.
 */
package com.cyrivia.flashlight.customview.blur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

internal class RoundRectDrawable(
    private val bitmap: Bitmap,
    private var radius: Float = 0f
) : Drawable() {
    /**
     * Sized from the bitmap rather than the drawable bounds; the bitmap is drawn at the origin.
     */
    private val rectF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
    private val path = Path().apply { addRoundRect(rectF, radius, radius, Path.Direction.CW) }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        canvas.clipPath(path)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Clipped corners leave transparent pixels.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getOutline(outline: Outline) {
        // Uses the drawable bounds, so the outline matches the drawn shape only when bounds equal
        // the bitmap size.
        outline.setRoundRect(bounds, radius)
    }

    fun setRadius(radius: Float) {
        this.radius = radius
        // Rebuilds the clip path from scratch so the old corners do not remain.
        path.reset()
        path.addRoundRect(rectF, this.radius, this.radius, Path.Direction.CW)
    }
}
