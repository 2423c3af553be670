/*
 * Extension helpers for Android views: styling one substring of a TextView, setting margins,
 * switching visibility, and turning seek bar listener interfaces into lambda arguments whose
 * defaults do nothing. Each function works only on its receiver, and no state is shared between
 * them.
 */
package com.cyrivia.flashlight.extension

import android.text.Spannable
import android.text.style.CharacterStyle
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import com.cyrivia.flashlight.customview.indicator_seekbar.IndicatorSeekBar
import com.cyrivia.flashlight.customview.indicator_seekbar.OnSeekChangeListener
import com.cyrivia.flashlight.customview.indicator_seekbar.SeekParams

fun TextView.applySpanToText(fulltext: String, textSpan: String, span: CharacterStyle) {
    // If textSpan is absent, indexOf gives -1 and nothing is styled. For example, "Turn on light"
    // with "on" styles indices 5 to 7.
    val startIndex = fulltext.indexOf(textSpan)
    val endIndex = startIndex + textSpan.length
    if (startIndex >= 0 && endIndex >= 0) {
        // If the text is not already Spannable, it is replaced with fulltext so the cast below
        // succeeds. If it is already Spannable, it is kept, and the indices from fulltext are
        // applied to it.
        if (text !is Spannable) {
            setText(fulltext, TextView.BufferType.SPANNABLE)
        }
        (text as Spannable).setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun View.setMarginLayoutParam(
    top: Int = 0,
    bottom: Int = 0,
    left: Int = 0,
    right: Int = 0,
) {
    // The cast throws unless the current layout params are MarginLayoutParams.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(left, top, right, bottom)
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
        // The progress is converted with toInt before reaching the lambda.
        onStopTrackingTouch(seekBar.progress.toInt())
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
        // A null seekBar is reported as progress 0.
        onStopTrackingTouch(seekBar?.progress ?: 0)
    }

    // fromUser is ignored, so progress changes made in code also reach the lambda.
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        onProgressChanged(progress)
    }
})
