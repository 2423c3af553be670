/*
 * Draws a seek bar and turns touches into a clamped progress value. Every write to progress,
 * including those made by the min and max setters, goes through adjust, which clamps the value
 * and, unless float values are enabled, rounds it before redrawing. onDraw maps progress to a
 * thumb position on the padded track, and seekTo does the reverse for a touch x. The listener
 * hears onStartTrackingTouch on down, onSeeking only when the stored value changes, and
 * onStopTrackingTouch on up or cancel.
 */
package com.cyrivia.flashlight.customview.indicator_seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.cyrivia.flashlight.R
import kotlin.math.roundToInt

/**
 * A horizontal seek bar: a background track, the progress part of the track up to the thumb, and
 * a round thumb. Dragging moves the progress between [min] and [max].
 *
 * Of the isb_* attributes only the range, the start progress, isb_progress_value_float,
 * isb_user_seekable and the track and thumb colours and sizes are honoured.
 */
class IndicatorSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbSize: Float

    /** When false, progress is kept to whole numbers. */
    private val progressValueFloat: Boolean
    private val userSeekable: Boolean
    private var listener: OnSeekChangeListener? = null

    var max: Float = 100f
        set(value) {
            field = value
            // Reassigning progress runs it through adjust again, so a narrowed range pulls the
            // current value inside it.
            progress = progress
        }

    var min: Float = 0f
        set(value) {
            field = value
            progress = progress
        }

    /** Always within [min]..[max]; a value outside is moved to the nearer end. */
    var progress: Float = 0f
        set(value) {
            field = adjust(value)
            invalidate()
        }

    /**
     * progressValueFloat is assigned before max, min and progress because their setters call
     * adjust, which reads it.
     */
    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar, defStyleAttr, 0)
        try {
            progressValueFloat = a.getBoolean(R.styleable.IndicatorSeekBar_isb_progress_value_float, false)
            userSeekable = a.getBoolean(R.styleable.IndicatorSeekBar_isb_user_seekable, true)
            max = a.getFloat(R.styleable.IndicatorSeekBar_isb_max, 100f)
            min = a.getFloat(R.styleable.IndicatorSeekBar_isb_min, 0f)
            // Without isb_progress the bar starts at min.
            progress = a.getFloat(R.styleable.IndicatorSeekBar_isb_progress, min)

            val progressColor = a.getColor(R.styleable.IndicatorSeekBar_isb_track_progress_color, Color.parseColor("#FF5C00"))
            val roundedCorners = a.getBoolean(R.styleable.IndicatorSeekBar_isb_track_rounded_corners, false)
            trackBackgroundPaint.apply {
                color = a.getColor(R.styleable.IndicatorSeekBar_isb_track_background_color, Color.parseColor("#D7D7D7"))
                strokeWidth = a.getDimension(R.styleable.IndicatorSeekBar_isb_track_background_size, 2 * density)
                strokeCap = if (roundedCorners) Paint.Cap.ROUND else Paint.Cap.BUTT
            }
            trackProgressPaint.apply {
                color = progressColor
                strokeWidth = a.getDimension(R.styleable.IndicatorSeekBar_isb_track_progress_size, 2 * density)
                strokeCap = if (roundedCorners) Paint.Cap.ROUND else Paint.Cap.BUTT
            }
            // Without its own colour the thumb matches the progress track.
            thumbPaint.color = a.getColor(R.styleable.IndicatorSeekBar_isb_thumb_color, progressColor)
            thumbSize = a.getDimension(R.styleable.IndicatorSeekBar_isb_thumb_size, 14 * density)
        } finally {
            a.recycle()
        }
    }

    fun setOnSeekChangeListener(listener: OnSeekChangeListener) {
        this.listener = listener
    }

    private fun adjust(value: Float): Float {
        // Using minOf for the lower bound keeps coerceIn from throwing when min exceeds max; in
        // that case every value becomes max.
        val clamped = value.coerceIn(minOf(min, max), max)
        // For example, 42.6 is stored as 43 when float values are off.
        return if (progressValueFloat) clamped else clamped.roundToInt().toFloat()
    }

    // The track runs between the thumb centres at either end, so the thumb never leaves the view.
    private val trackLeft get() = paddingLeft + thumbSize / 2
    private val trackRight get() = width - paddingRight - thumbSize / 2

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height fits the thumb or the thicker stroke, whichever is larger, and the width asks
        // for 200 dp; resolveSize lets the parent's spec override both.
        val tallest = maxOf(thumbSize, trackBackgroundPaint.strokeWidth, trackProgressPaint.strokeWidth)
        val wantedWidth = (200 * resources.displayMetrics.density).roundToInt() + paddingLeft + paddingRight
        val wantedHeight = tallest.roundToInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(wantedWidth, widthMeasureSpec),
            resolveSize(wantedHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val range = max - min
        // An empty or inverted range puts the thumb at the start instead of dividing by zero.
        // Example: min 0, max 100 and progress 25 on a track from 7 to 207 give thumbX 57.
        val fraction = if (range > 0f) (progress - min) / range else 0f
        val thumbX = trackLeft + (trackRight - trackLeft) * fraction

        canvas.drawLine(trackLeft, centerY, trackRight, centerY, trackBackgroundPaint)
        canvas.drawLine(trackLeft, centerY, thumbX, centerY, trackProgressPaint)
        canvas.drawCircle(thumbX, centerY, thumbSize / 2, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the touch go to other views.
        if (!userSeekable || !isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                seekTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> seekTo(event.x)
            MotionEvent.ACTION_UP -> {
                seekTo(event.x)
                listener?.onStopTrackingTouch(this)
            }
            // A cancelled gesture leaves the progress where it is and only ends tracking.
            MotionEvent.ACTION_CANCEL -> listener?.onStopTrackingTouch(this)
        }
        // Consuming the down event is what makes this view receive the move and up events that
        // follow.
        return true
    }

    /** Moves the progress to the point of the track under [x] and reports a change. */
    private fun seekTo(x: Float) {
        val length = trackRight - trackLeft
        // A view narrower than its padding plus one thumb has no track to seek on.
        if (length <= 0f) return
        val fraction = ((x - trackLeft) / length).coerceIn(0f, 1f)
        val old = progress
        progress = min + (max - min) * fraction
        // Progress has already passed through adjust here. With min 0 and max 10, a touch at
        // fraction 0.34 stores and reports 3, and later moves that still round to 3 report
        // nothing.
        if (progress != old) {
            listener?.onSeeking(SeekParams(progress.roundToInt()))
        }
    }
}
