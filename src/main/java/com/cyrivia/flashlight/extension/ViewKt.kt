@file:JvmName("ViewKt")

package com.cyrivia.flashlight.extension

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.text.Spannable
import android.text.style.CharacterStyle
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import com.cyrivia.flashlight.customview.indicator_seekbar.IndicatorSeekBar
import com.cyrivia.flashlight.customview.indicator_seekbar.OnSeekChangeListener
import com.cyrivia.flashlight.customview.indicator_seekbar.SeekParams
import com.cyrivia.flashlight.util.GradientTextViewUtil

val myTextGradientArrayColorPrimary: IntArray =
    intArrayOf(Color.parseColor("#FFA914"), Color.parseColor("#FF5C00"))

fun TextView.applySpanToText(fulltext: String, textSpan: String, span: CharacterStyle) {
    // indexOf returns -1 when textSpan is absent, which leaves the text unstyled.
    val startIndex = fulltext.indexOf(textSpan)
    val endIndex = startIndex + textSpan.length
    if (startIndex >= 0 && endIndex >= 0) {
        // A plain text buffer cannot hold spans, so the text is replaced with fulltext as a
        // spannable copy; the indices above are measured against fulltext.
        if (text !is Spannable) {
            setText(fulltext, TextView.BufferType.SPANNABLE)
        }
        (text as Spannable).setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun TextView.setTextGradientColor() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        GradientTextViewUtil.setGradientTextColor(this, 45f, myTextGradientArrayColorPrimary)
    } else {
        // Gradient runs from the origin to (text width, textSize), e.g. (0,0) to (200,48); MIRROR
        // reflects it beyond that box.
        val shader: Shader = LinearGradient(
            0f, 0f, paint.measureText(text.toString()), textSize,  // x1  y1  x2  y2
            myTextGradientArrayColorPrimary, null, Shader.TileMode.MIRROR
        )
        paint.shader = shader
    }
}

fun View.setMarginLayoutParam(
    top: Int = 0,
    bottom: Int = 0,
    left: Int = 0,
    right: Int = 0,
) {
    // Throws ClassCastException unless the parent's layout params are MarginLayoutParams, so only
    // call this on views inside such a parent.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(left, top, right, bottom)
    // Assigning layoutParams back makes the view request a new layout, so the changed margins take
    // effect.
    this.layoutParams = params
}

fun View.beVisible() {
    this.visibility = View.VISIBLE
}

fun View.beGone() {
    this.visibility = View.GONE
}

fun IndicatorSeekBar.setOnSeekBarChangeListener(
    onProgressChanged: Int.() -> Unit = {},
    onStartTrackingTouch: () -> Unit = {},
    onStopTrackingTouch: Int.() -> Unit = {}
) = setOnSeekChangeListener(object : OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams) {
        onProgressChanged(seekParams.progress)
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
        onStartTrackingTouch()
    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
        onStopTrackingTouch(seekBar.progress)
    }
})

fun SeekBar.setOnSeekBarChangeListener(
    onProgressChanged: Int.() -> Unit = {},
    onStartTrackingTouch: () -> Unit = {},
    onStopTrackingTouch: Int.() -> Unit = {}
) = setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        onStartTrackingTouch()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // A null seekBar reports progress 0.
        onStopTrackingTouch(seekBar?.progress ?: 0)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        onProgressChanged(progress)
    }
})
