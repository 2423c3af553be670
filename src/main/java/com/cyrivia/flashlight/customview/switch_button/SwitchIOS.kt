/*
 * Draws two marks on the switch track, as a SwitchButton subclass. The parent's onDraw paints the
 * track, then calls drawTrackMarks, then paints the thumb, so the marks lie between the two and
 * the thumb covers them where it passes. This class's init runs after the parent's and reads the
 * same SwitchButton attributes again for its own values. On every frame the mark paints get an
 * alpha scaled by thumbFraction, so the marks fade in step with the thumb animation.
 */
package com.cyrivia.flashlight.customview.switch_button

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.cyrivia.flashlight.R
import kotlin.math.roundToInt

/**
 * A [SwitchButton] with the iOS on/off marks on its track: a short vertical line on the left,
 * seen while on, and a small ring on the right, seen while off. Each fades with the thumb's
 * movement. The ios* attributes set them up.
 */
class SwitchIOS @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SwitchButton(context, attrs, defStyleAttr) {

    private val leftLineShow: Boolean
    private val leftLineHeight: Float
    private val leftLineMarginLeft: Float
    private val rightCircleShow: Boolean
    private val rightCircleRadius: Float
    private val rightCircleMarginRight: Float
    /** Alpha of the attribute colours, which the fading scales. */
    private val leftLineAlpha: Int
    private val rightCircleAlpha: Int
    private val leftLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * STROKE draws the circle as a ring. The stroke is centred on the radius, so it reaches half
     * the stroke width beyond it.
     */
    private val rightCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        val density = resources.displayMetrics.density
        // The parent has already read and recycled its own copy of these attributes, so this
        // second read is independent of it and must be recycled here too.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton, defStyleAttr, 0)
        try {
            leftLineShow = a.getBoolean(R.styleable.SwitchButton_iosLeftLineShow, true)
            leftLineHeight = a.getDimension(R.styleable.SwitchButton_iosLeftLineHeight, 10 * density)
            leftLineMarginLeft = a.getDimension(R.styleable.SwitchButton_iosLeftLineMarginLeft, 12 * density)
            leftLinePaint.color = a.getColor(R.styleable.SwitchButton_iosLeftLineColor, Color.WHITE)
            leftLinePaint.strokeWidth = a.getDimension(R.styleable.SwitchButton_iosLeftLineWidth, 1 * density)
            // This is read after the colour is set, because setting a colour also sets the alpha.
            // drawTrackMarks overwrites the paint alpha on every frame, so the base value has to
            // be kept here.
            leftLineAlpha = leftLinePaint.alpha

            rightCircleShow = a.getBoolean(R.styleable.SwitchButton_iosRightCircleShow, true)
            rightCircleRadius = a.getDimension(R.styleable.SwitchButton_iosRightCircleRadius, 5 * density)
            rightCircleMarginRight = a.getDimension(R.styleable.SwitchButton_iosRightCircleMarginRight, 10 * density)
            rightCirclePaint.color = a.getColor(R.styleable.SwitchButton_iosRightCircleColor, Color.parseColor("#B3B3B3"))
            rightCirclePaint.strokeWidth = a.getDimension(R.styleable.SwitchButton_iosRightCircleWidth, 1 * density)
            rightCircleAlpha = rightCirclePaint.alpha
        } finally {
            a.recycle()
        }
    }

    override fun drawTrackMarks(canvas: Canvas) {
        val centerY = trackRect.centerY()
        if (leftLineShow) {
            val x = trackRect.left + leftLineMarginLeft
            // Fully on shows the full alpha and fully off hides the line. Halfway, a base alpha of
            // 255 gives 127.5, which rounds to 128.
            leftLinePaint.alpha = (leftLineAlpha * thumbFraction).roundToInt()
            canvas.drawLine(x, centerY - leftLineHeight / 2, x, centerY + leftLineHeight / 2, leftLinePaint)
        }
        if (rightCircleShow) {
            // The margin is measured to the ring's outer radius. A right edge of 100, a margin of
            // 10 and a radius of 5 put the centre at 85.
            val x = trackRect.right - rightCircleMarginRight - rightCircleRadius
            rightCirclePaint.alpha = (rightCircleAlpha * (1 - thumbFraction)).roundToInt()
            canvas.drawCircle(x, centerY, rightCircleRadius, rightCirclePaint)
        }
    }
}
