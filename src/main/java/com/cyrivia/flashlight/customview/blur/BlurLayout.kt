package com.cyrivia.flashlight.customview.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cyrivia.flashlight.R

/**
 * A FrameLayout on a translucent, rounded background (BlurLayout_cornerRadius). Nothing is
 * blurred: the view behind shows through the tint unchanged, and BlurLayout_blurRadius and
 * BlurLayout_blurQuality are not read. A background set in the layout is kept instead.
 */
class BlurLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val cornerRadius: Float

    /** Read after View has applied android:background. */
    private val drawsOwnBackground = background == null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BlurLayout, defStyleAttr, 0)
        try {
            cornerRadius = a.getDimension(R.styleable.BlurLayout_cornerRadius, 0f)
        } finally {
            a.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // RoundRectDrawable draws its bitmap at the bitmap's own size, so one is made per size.
        if (drawsOwnBackground && w > 0 && h > 0) {
            val tint = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(TINT) }
            background = RoundRectDrawable(tint, cornerRadius)
        }
    }

    private companion object {
        val TINT = Color.parseColor("#B3FFFFFF")
    }
}
