/*
 * Plays audio through one Android MediaPlayer at a time, from raw resources, files, content URIs,
 * asset paths or web URLs, with optional volume fades on pause and resume and periodic position
 * callbacks. Every playAudio call goes through prepareMediaPlayer, which releases any earlier
 * player, builds a new one for the source type and prepares it asynchronously; volume, start and
 * position polling begin in the prepared callback. Fades and polling run as runnables on
 * main-looper handlers, and the two fades share timeElapsed, so starting one cancels the other.
 * Web URLs are first downloaded into the cache directory, with streaming as the fallback when the
 * download fails. A listener receives lifecycle events, and a companion flag shared by all
 * instances records whether a sound has started.
 */
package com.cyrivia.flashlight.util

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * isUpdatePosition only controls whether resumePlay restarts position polling; the prepared
 * callback starts polling either way.
 */
class MediaPlayerHelper(
    private val context: Context,
    private val mediaPlayerListener: MediaPlayerListener?,
    private val isUpdatePosition: Boolean = true
) {
    /**
     * The default bodies of onStartedMedia and onPrepared write the shared companion flag that
     * getSoundIsCreated reads, so an override that skips the default leaves that flag unchanged.
     */
    interface MediaPlayerListener {
        fun onStartedMedia() {
            isSoundInitializer = true
        }

        fun onPrepared() {
            isSoundInitializer = false
        }
        fun onCompletion() {}
        fun onPositionUpdate(position: Int) {}
        fun onMediaPlayerError() {}
        fun onPausedMedia() {}
        fun onResumeMedia() {}
    }

    companion object {
        /**
         * Shared by every instance, so one helper's stopPlay clears it for all of them.
         */
        private var isSoundInitializer = false
        /**
         * With these values a fade takes four steps: 400 / 100.
         */
        const val fadeDuration = 400L  // Duration of the fade in/out in milliseconds
        const val fadeInterval = 100L  // Interval for volume adjustment in milliseconds
        const val maxVolume = 1.0f  // Maximum volume
    }

    private val mediaHandler = Handler(Looper.getMainLooper())
    private val soundScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val downloadScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val soundRestartHandler = Handler(Looper.getMainLooper())
    var delayTime: Long = 0
    private var timeElapsed = 0L  // Time elapsed during the current fade
    /**
     * Starting from timeElapsed 0, the ticks set volume 0.25, 0.5, 0.75 and 1.0; on the fifth run
     * timeElapsed is 400, so the else branch fixes the volume at maximum, reports the resume and
     * resets the counter.
     */
    private val fadeInRunnable = object : Runnable {
        override fun run() {
            if (timeElapsed < fadeDuration) {
                timeElapsed += fadeInterval
                val fraction = timeElapsed / fadeDuration.toFloat()
                setVolume(maxVolume * fraction)
                mediaHandler.postDelayed(this, fadeInterval)
            } else {
                setVolume(maxVolume)
                mediaPlayerListener?.onResumeMedia()
                timeElapsed = 0L
            }
        }
    }
    /**
     * Mirror of the fade-in: the ticks set 0.75, 0.5, 0.25 and 0, and only the fifth run pauses
     * the player, so the pause lands about 400 ms after the fade is posted.
     */
    private val fadeOutRunnable = object : Runnable {
        override fun run() {
            if (timeElapsed < fadeDuration) {
                timeElapsed += fadeInterval
                val fraction = timeElapsed / fadeDuration.toFloat()
                setVolume(maxVolume * (1 - fraction))
                mediaHandler.postDelayed(this, fadeInterval)
            } else {
                setVolume(0f)
                myPlay?.pause()
                mediaPlayerListener?.onPausedMedia()
                timeElapsed = 0L
            }
        }
    }

    private var myPlay: MediaPlayer? = null
    private val positionHandler = Handler(Looper.getMainLooper())
    private var updatePositionRunnable: Runnable? = null
    private var isMediaStopped = true

    /**
     * The player is started before the first fade tick, which then raises the volume to 0.25 one
     * step at a time.
     */
    private fun fadeInStartAudio() {
        timeElapsed = 0L
        mediaHandler.removeCallbacks(fadeOutRunnable)
        myPlay?.start()
        mediaHandler.post(fadeInRunnable)
    }

    private fun fadeOutAudio() {
        timeElapsed = 0L
        mediaHandler.removeCallbacks(fadeInRunnable)
        mediaHandler.post(fadeOutRunnable)
    }

    /**
     * Clears both fades, any pending delayed restart and position polling, so nothing posted
     * earlier acts on a player that is about to be released.
     */
    private fun removeAllCallbacks() {
        timeElapsed = 0L
        mediaHandler.removeCallbacks(fadeInRunnable)
        mediaHandler.removeCallbacks(fadeOutRunnable)
        soundRestartHandler.removeCallbacksAndMessages(null)
        stopPositionUpdates()
    }

    /**
     * The source's runtime type picks the setDataSource overload; any other type yields a null
     * player, so myPlay stays null and no error callback fires.
     */
    private fun prepareMediaPlayer(
        dataSource: Any,
        isLooping: Boolean,
        volume: Float = 1.0f
    ) {
        // A player still held from an earlier play is stopped and released first.
        stopPlay()
        // Fires before the new player exists, clearing the shared flag until the prepared callback
        // sets it again.
        mediaPlayerListener?.onPrepared()
        try {
            val player = when (dataSource) {
                is Int -> MediaPlayer().apply { setDataSource(context, Uri.parse("android.resource://${context.packageName}/$dataSource")) }  // Raw resource
                is File -> MediaPlayer().apply { setDataSource(dataSource.absolutePath) }  // File
                is Uri -> MediaPlayer().apply { setDataSource(context, dataSource) }  // URI
                is String -> {
                    // Strings that URLUtil accepts as URLs are streamed; every other string is
                    // opened as an asset name, and openFd throws into the catch below when that
                    // fails.
                    if (URLUtil.isValidUrl(dataSource)) {
                        // Web URL
                        MediaPlayer().apply { setDataSource(dataSource) }
                    } else {
                        // Asset path
                        val assetFileDescriptor = context.assets.openFd(dataSource)
                        MediaPlayer().apply {
                            setDataSource(
                                assetFileDescriptor.fileDescriptor,
                                assetFileDescriptor.startOffset,
                                assetFileDescriptor.length
                            )
                            // The descriptor is closed once setDataSource has returned.
                            assetFileDescriptor.close()
                        }
                    }
                }
                else -> null
            }
            player?.apply {
                this.isLooping = isLooping
                // The volume is applied here rather than at creation, and setVolume acts on
                // myPlay, which is assigned further down before prepareAsync can report back.
                setOnPreparedListener {
                    this@MediaPlayerHelper.setVolume(volume)
                    start()
                    mediaPlayerListener?.onStartedMedia()
                    startPositionUpdates()
                }
                setOnCompletionListener { mediaPlayerListener?.onCompletion() }
                prepareAsync()
            }
            myPlay = player
        } catch (e: Exception) {
            Log.d("555555555555", "prepareMediaPlayer: " + e.message)
            mediaPlayerListener?.onMediaPlayerError()
            isMediaStopped = true
        }
    }

    fun playAudioFromFile(mediaFile: File, isLooping: Boolean = false, volume: Float = 1.0f) {
        prepareMediaPlayer(mediaFile, isLooping, volume)

    }

    /**
     * The Async variants run the preparation on the IO dispatcher and return at once.
     */
    fun playAudioFromFileAsync(mediaFile: File, isLooping: Boolean = false, volume: Float = 1.0f) {
        soundScope.launch {
            playAudioFromFile(mediaFile, isLooping, volume)
        }
    }

    fun playAudioFromAssetPathAsync(
        assetPath: String,
        isLooping: Boolean = false,
        volume: Float = 1.0f
    ) {
        soundScope.launch {
            playAudioFromAssetPath(assetPath, isLooping, volume)
            Log.d("555555555555", "prepareMediaPlayer:aa   " +assetPath)
        }
    }

    fun playAudioFromAssetPath(assetPath: String, isLooping: Boolean = false, volume: Float = 1.0f) {
        prepareMediaPlayer(assetPath, isLooping, volume)
    }

    fun playAudioFromRawRes(rawRes: Int, isLooping: Boolean = false, volume: Float = 1.0f) {
        prepareMediaPlayer(rawRes, isLooping, volume)
    }

    fun playAudioFromUri(uri: Uri, isLooping: Boolean = false, volume: Float = 1.0f) {
        prepareMediaPlayer(uri, isLooping, volume)
    }

    fun playAudioFromRawResAsync(
        rawRes: Int,
        isLooping: Boolean = false,
        delayRestart: Boolean = false,
        volume: Float = 1.0f
    ) {
        soundScope.launch {
            playAudioFromRawRes(rawRes, isLooping, volume)
            // The delay runs from the moment prepareAsync has been called, not from completion,
            // and start is applied to whichever player myPlay holds when it fires.
            if (!isLooping && delayRestart) {
                soundRestartHandler.postDelayed({ myPlay?.start() }, delayTime)
            }
        }
    }

    /**
     * The cache is checked only by the file name derived from the link; the download callback runs
     * on the main dispatcher and streams the link directly when the download returns null.
     */
    fun playAudioFromUrl(link: String, isLooping: Boolean = false, volume: Float = 1.0f) {
        if (isCached(link)) {
            prepareMediaPlayer(getCachedFile(link), isLooping, volume)
        } else {
            downloadAndCacheFile(link) { file ->
                if (file != null) {
                    prepareMediaPlayer(file, isLooping, volume)
                } else {
                    prepareMediaPlayer(link, isLooping, volume)
                }
            }
        }
    }

    /**
     * Polls every 100 ms and stops rescheduling itself as soon as the player is no longer playing,
     * so a paused player ends the loop.
     */
    private fun startPositionUpdates() {
        updatePositionRunnable = object : Runnable {
            override fun run() {
                myPlay?.let { player ->
                    if (player.isPlaying) {
                        mediaPlayerListener?.onPositionUpdate(getCurrentPosition())
                        positionHandler.postDelayed(this, 100)
                    }
                }
            }
        }
        positionHandler.post(updatePositionRunnable!!)
    }

    private fun stopPositionUpdates() {
        updatePositionRunnable?.let {
            positionHandler.removeCallbacks(it)
            updatePositionRunnable = null
        }
    }

    /**
     * stop is guarded because it can throw depending on the player's state, and release sits in
     * finally so the native player is freed either way.
     */
    fun stopPlay() {
        removeAllCallbacks()
        myPlay?.apply {
            try {
                stop()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                release()
            }
        }
        isSoundInitializer = false
        myPlay = null
        isMediaStopped = true
    }

    /**
     * With fading, the pause and onPausedMedia come at the end of the fade-out; without it, both
     * happen immediately.
     */
    fun pausePlay(fadeAnimation: Boolean = true) {
        if (fadeAnimation) {
            fadeOutAudio()
        } else {
            myPlay?.pause()
            mediaPlayerListener?.onPausedMedia()
        }
    }

    fun pausePlayWithAnim(view: View) {
        rotateButtonControl(view)
        pausePlay()
    }

    /**
     * Dims the view to 0.8 and turns it 90 degrees over the fade duration, then snaps it back to
     * full opacity and no rotation.
     */
    private fun rotateButtonControl(buttonControl: View) {
        buttonControl.animate()
            .alpha(0.8f)
            .rotation(90f)
            .setDuration(fadeDuration)
            .withEndAction {
                buttonControl.alpha = 1f
                buttonControl.rotation = 0f
            }.start()
    }

    fun getCurrentPosition(): Int {
        return myPlay?.currentPosition ?: 0
    }

    fun setCurrentPosition(position: Int) {
        myPlay?.seekTo(position)
    }

    fun setVolume(volume: Float) {
        Log.d("555555555555", "prepareMediaPlayer: " +volume)
        myPlay?.setVolume(volume, volume)
    }

    fun resumePlay(fadeAnimation: Boolean = true) {
        if (fadeAnimation) {
            fadeInStartAudio()
        } else {
            myPlay?.start()
            mediaPlayerListener?.onResumeMedia()
        }
        // With fading, polling begins right away because fadeInStartAudio has already started the
        // player.
        if (isUpdatePosition) startPositionUpdates()
    }

    fun resumePlayWithAnim(view: View) {
        rotateButtonControl(view)
        resumePlay()
    }

    fun getDuration(): Int {
        return myPlay?.duration ?: 0
    }

    fun isPlay(): Boolean {
        return myPlay?.isPlaying ?: false
    }

    fun isNotPlayed(): Boolean {
        return myPlay == null
    }

    private fun isCached(mediaUrl: String): Boolean {
        return File(context.cacheDir, cacheName(mediaUrl)).exists()
    }

    private fun cacheName(mediaUrl: String): String {
        val subs = mediaUrl.split("/")
        val pre = subs[subs.size - 2]
        return "audio_$pre.mp3"
    }

    private fun getCachedFile(mediaUrl: String): File {
        return File(context.cacheDir, cacheName(mediaUrl))
    }

    private fun downloadAndCacheFile(link: String, onResult: (File?) -> Unit) {
        downloadScope.launch {
            val file = downloadFile(link)
            onResult(file)
        }
    }

    /**
     * Copies the response body straight into the cache file; on any exception the file is deleted
     * and null is returned, which makes the caller stream the link instead.
     */
    private suspend fun downloadFile(mediaUrl: String): File? {
        return withContext(Dispatchers.IO) {
            try {
                val url = URL(mediaUrl)
                val connection = url.openConnection() as HttpURLConnection
                connection.connect()
                val inputStream = connection.inputStream
                val outputFile = getCachedFile(mediaUrl)
                FileOutputStream(outputFile).use { output ->
                    inputStream.use { it.copyTo(output) }
                }
                connection.disconnect()
                outputFile
            } catch (e: Exception) {
                e.printStackTrace()
                // A download cut off midway leaves no partial file for isCached to find.
                getCachedFile(mediaUrl).delete()
                null
            }
        }
    }
    /**
     * Reads the companion flag, which reflects the most recent start or stop by any instance.
     */
    fun getSoundIsCreated() = isSoundInitializer
}
