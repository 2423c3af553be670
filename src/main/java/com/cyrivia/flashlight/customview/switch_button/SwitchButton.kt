package com.cyrivia.flashlight.customview.switch_button

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.cyrivia.flashlight.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * An on/off switch drawn as a rounded track with a round thumb that slides to the right when on.
 * A click toggles it and tells the listener; [toggleSwitch] sets the state from code without
 * telling it.
 */
open class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    protected var isOpen: Boolean

    /** Where the thumb is drawn: 0 at the off end, 1 at the on end. Animated after a change. */
    protected var thumbFraction: Float
        private set

    /** The track as last drawn. */
    protected val trackRect = RectF()

    private val trackWidth: Float
    private val trackHeight: Float
    private val trackRadius: Float
    private val thumbRadius: Float
    private val trackOnColor: Int
    private val trackOffColor: Int
    private val thumbOnColor: Int
    private val thumbOffColor: Int
    private val animatorDuration: Long

    /** Room left around the track for the thumb's shadow. */
    private val shadowSpace: Float
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val argbEvaluator = ArgbEvaluator()
    private var animator: ValueAnimator? = null
    private var listener: SwitchChangeListener? = null

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton, defStyleAttr, 0)
        try {
            isOpen = a.getBoolean(R.styleable.SwitchButton_isOpen, false)
            trackWidth = a.getDimension(R.styleable.SwitchButton_trackWidth, 51 * density)
            trackHeight = a.getDimension(R.styleable.SwitchButton_trackHeight, 31 * density)
            trackRadius = a.getDimension(R.styleable.SwitchButton_trackBgRadius, trackHeight / 2)
            thumbRadius = a.getDimension(R.styleable.SwitchButton_thumbRadius, 13.5f * density)
            trackOnColor = a.getColor(R.styleable.SwitchButton_trackOnBgColor, Color.parseColor("#4CD964"))
            trackOffColor = a.getColor(R.styleable.SwitchButton_trackOffBgColor, Color.parseColor("#E5E5EA"))
            thumbOnColor = a.getColor(R.styleable.SwitchButton_thumbOnBgColor, Color.WHITE)
            thumbOffColor = a.getColor(R.styleable.SwitchButton_thumbOffBgColor, Color.WHITE)
            animatorDuration = a.getInt(R.styleable.SwitchButton_thumbAnimatorDuration, 200).toLong()

            if (a.getBoolean(R.styleable.SwitchButton_isEnableThumbShadow, false)) {
                val shadowRadius = a.getDimension(R.styleable.SwitchButton_thumbShadowRadius, 2 * density)
                val dx = a.getDimension(R.styleable.SwitchButton_thumbShadowDx, 0f)
                val dy = a.getDimension(R.styleable.SwitchButton_thumbShadowDy, 1 * density)
                val shadowColor = a.getColor(R.styleable.SwitchButton_thumbBgShadowColor, Color.parseColor("#33000000"))
                thumbPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor)
                shadowSpace = shadowRadius + maxOf(abs(dx), abs(dy))
                // Before API 28 hardware drawing ignores shadow layers on shapes.
                setLayerType(LAYER_TYPE_SOFTWARE, null)
            } else {
                shadowSpace = 0f
            }
        } finally {
            a.recycle()
        }
        thumbFraction = if (isOpen) 1f else 0f
        isClickable = true
    }

    fun setSwitchChangeListener(listener: SwitchChangeListener) {
        this.listener = listener
    }

    /** Turns the switch on or off; the listener is not called. */
    fun toggleSwitch(open: Boolean) {
        if (open == isOpen) return
        isOpen = open
        val target = if (open) 1f else 0f
        animator?.cancel()
        if (isAttachedToWindow && animatorDuration > 0) {
            animator = ValueAnimator.ofFloat(thumbFraction, target).apply {
                duration = animatorDuration
                addUpdateListener {
                    thumbFraction = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            thumbFraction = target
            invalidate()
        }
    }

    override fun performClick(): Boolean {
        toggleSwitch(!isOpen)
        listener?.onSwitchToggleChange(isOpen, this)
        return super.performClick()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        thumbFraction = if (isOpen) 1f else 0f
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A thumb taller than the track sticks out past both ends.
        val overhang = maxOf(0f, thumbRadius * 2 - trackHeight)
        val wantedWidth = trackWidth + overhang + shadowSpace * 2 + paddingLeft + paddingRight
        val wantedHeight = maxOf(trackHeight, thumbRadius * 2) + shadowSpace * 2 + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(wantedWidth.roundToInt(), widthMeasureSpec),
            resolveSize(wantedHeight.roundToInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        trackRect.set(
            centerX - trackWidth / 2, centerY - trackHeight / 2,
            centerX + trackWidth / 2, centerY + trackHeight / 2
        )
        trackPaint.color = argbEvaluator.evaluate(thumbFraction, trackOffColor, trackOnColor) as Int
        canvas.drawRoundRect(trackRect, trackRadius, trackRadius, trackPaint)

        drawTrackMarks(canvas)

        // The thumb centre travels between the centres of the track's round ends.
        val startX = trackRect.left + trackHeight / 2
        val endX = trackRect.right - trackHeight / 2
        thumbPaint.color = argbEvaluator.evaluate(thumbFraction, thumbOffColor, thumbOnColor) as Int
        canvas.drawCircle(startX + (endX - startX) * thumbFraction, centerY, thumbRadius, thumbPaint)
    }

    /** Draws on the track, under the thumb. [trackRect] and [thumbFraction] are current. */
    protected open fun drawTrackMarks(canvas: Canvas) {}
}
