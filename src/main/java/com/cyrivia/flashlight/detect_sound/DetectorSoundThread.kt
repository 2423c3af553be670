package com.cyrivia.flashlight.detect_sound

import android.annotation.SuppressLint
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import kotlin.math.abs
import kotlin.math.max

/**
 * Listens to the microphone and, every READ_INTERVAL_MS, reports
 * whether the loudest sample of that stretch reached LOUD_AMPLITUDE. Reports arrive on the main
 * thread and stop with stopDetection. Without RECORD_AUDIO, or if the microphone cannot be
 * opened, the thread ends and isDetecting turns false.
 */
class DetectorSoundThread(private val context: Context) : Thread() {

    interface OnSoundListener {
        fun onDetectSuccessSound()
        fun onDetectLowAmplitudeSound()
    }

    @Volatile
    var onSoundListener: OnSoundListener? = null

    /**
     * Set when the thread is started, not when it begins running, so a check right after start()
     * already sees it.
     */
    @Volatile
    var isDetecting = false
        private set

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun start() {
        isDetecting = true
        super.start()
    }

    fun stopDetection() {
        isDetecting = false
    }

    @SuppressLint("MissingPermission")
    override fun run() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED
        ) {
            isDetecting = false
            return
        }
        val minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING)
        val samples = ShortArray(SAMPLE_RATE * READ_INTERVAL_MS.toInt() / 1000)
        val audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING,
            max(minBufferSize, samples.size * 2)
        )
        if (audioRecord.state != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release()
            isDetecting = false
            return
        }
        try {
            audioRecord.startRecording()
            while (isDetecting) {
                sleep(READ_INTERVAL_MS)
                // Takes what has been recorded since the last pass, without waiting for more.
                val read = audioRecord.read(samples, 0, samples.size, AudioRecord.READ_NON_BLOCKING)
                if (read <= 0) continue
                var amplitude = 0
                for (i in 0 until read) amplitude = max(amplitude, abs(samples[i].toInt()))
                val isLoud = amplitude >= LOUD_AMPLITUDE
                mainHandler.post {
                    // A report still queued when detection stops is dropped.
                    if (!isDetecting) return@post
                    if (isLoud) onSoundListener?.onDetectSuccessSound()
                    else onSoundListener?.onDetectLowAmplitudeSound()
                }
            }
        } catch (e: InterruptedException) {
            isDetecting = false
        } finally {
            audioRecord.stop()
            audioRecord.release()
        }
    }

    companion object {
        private const val SAMPLE_RATE = 44100
        private const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        private const val ENCODING = AudioFormat.ENCODING_PCM_16BIT

        private const val READ_INTERVAL_MS = 100L

        /**
         * Peak of 16-bit PCM (0..32767) from which a stretch counts as loud: clapping or music
         * near the phone, not a quiet room.
         */
        private const val LOUD_AMPLITUDE = 8000
    }
}
