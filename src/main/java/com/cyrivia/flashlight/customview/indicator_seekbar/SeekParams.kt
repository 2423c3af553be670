package com.cyrivia.flashlight.customview.indicator_seekbar

/**
 * What [OnSeekChangeListener.onSeeking] reports: the new progress, rounded to a whole number.
 */
class SeekParams(val progress: Int)
