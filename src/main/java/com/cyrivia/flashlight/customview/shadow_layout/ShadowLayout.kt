package com.cyrivia.flashlight.customview.shadow_layout

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cyrivia.flashlight.R

/**
 * A FrameLayout that draws a soft rounded shadow behind its children. The sl_shadow_offset_left/
 * top/right/bottom sizes are added to the padding to leave room for the shadow (each defaults to
 * the blur size); the shadow fills the padded area, moved by sl_shadow_offset_dx/dy and blurred
 * by sl_shadow_blur. sl_shadow_auto_darken is not read.
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowRect = RectF()
    private val round: Float
    private val dx: Float
    private val dy: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout, defStyleAttr, 0)
        try {
            val blur = a.getDimension(R.styleable.ShadowLayout_sl_shadow_blur, 5 * resources.displayMetrics.density)
            shadowPaint.color = a.getColor(R.styleable.ShadowLayout_sl_shadow_color, Color.parseColor("#33000000"))
            if (blur > 0f) shadowPaint.maskFilter = BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL)
            round = a.getDimension(R.styleable.ShadowLayout_sl_shadow_round, 0f)
            dx = a.getDimension(R.styleable.ShadowLayout_sl_shadow_offset_dx, 0f)
            dy = a.getDimension(R.styleable.ShadowLayout_sl_shadow_offset_dy, 0f)
            setPadding(
                paddingLeft + a.getDimensionPixelSize(R.styleable.ShadowLayout_sl_shadow_offset_left, blur.toInt()),
                paddingTop + a.getDimensionPixelSize(R.styleable.ShadowLayout_sl_shadow_offset_top, blur.toInt()),
                paddingRight + a.getDimensionPixelSize(R.styleable.ShadowLayout_sl_shadow_offset_right, blur.toInt()),
                paddingBottom + a.getDimensionPixelSize(R.styleable.ShadowLayout_sl_shadow_offset_bottom, blur.toInt())
            )
        } finally {
            a.recycle()
        }
        // Before API 28 hardware drawing ignores BlurMaskFilter.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun dispatchDraw(canvas: Canvas) {
        shadowRect.set(
            paddingLeft + dx, paddingTop + dy,
            width - paddingRight + dx, height - paddingBottom + dy
        )
        canvas.drawRoundRect(shadowRect, round, round, shadowPaint)
        super.dispatchDraw(canvas)
    }
}
