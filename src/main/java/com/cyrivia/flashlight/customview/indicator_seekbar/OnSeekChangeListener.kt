package com.cyrivia.flashlight.customview.indicator_seekbar

/**
 * Receives the drag events of an [IndicatorSeekBar]. Setting the progress from code reports nothing.
 */
interface OnSeekChangeListener {
    /** Called while the user drags, each time the progress changes. */
    fun onSeeking(seekParams: SeekParams)

    fun onStartTrackingTouch(seekBar: IndicatorSeekBar)

    fun onStopTrackingTouch(seekBar: IndicatorSeekBar)
}
