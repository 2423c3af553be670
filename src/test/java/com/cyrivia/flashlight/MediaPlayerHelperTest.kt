/*
 * Tests MediaPlayerHelper through a listener that logs each started and error callback in events.
 * The raw-sound test makes every source last 5 s and makes each player follow a real player's
 * state rules, then checks that a second play releases the first player. The download test serves
 * a cut-off HTTP response from a local socket and checks that no cached copy is left behind.
 */
package com.cyrivia.flashlight

import android.media.MediaPlayer
import com.cyrivia.flashlight.util.MediaPlayerHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior
import org.robolectric.shadows.ShadowMediaPlayer.State
import java.io.File
import java.net.ServerSocket
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class MediaPlayerHelperTest {
    @get:Rule
    val host = AppHost()
    private val players = mutableListOf<MediaPlayer>()
    private val events = mutableListOf<String>()
    private val helper = MediaPlayerHelper(host.app, object : MediaPlayerHelper.MediaPlayerListener {
        override fun onStartedMedia() { events += "started" }
        override fun onMediaPlayerError() { events += "error" }
    })

    @Test
    fun rawSoundPlaysAndTheNextSoundReleasesThePlayerBefore() {
        // Every data source reports 5 s and no preparation delay, so the first sound is still
        // playing when the second one starts.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        ShadowMediaPlayer.setCreateListener { player, shadow ->
            players += player
            shadow.invalidStateBehavior = InvalidStateBehavior.EMULATE
        }
        helper.playAudioFromRawRes(R.raw.sound_switch_on)
        host.idle()
        assertEquals(listOf("started"), events)
        assertTrue(helper.isPlay())

        helper.playAudioFromRawRes(R.raw.sound_switch_on)
        host.idle()
        assertEquals(listOf("started", "started"), events)
        // END is the state after release(), so the first player was released rather than left
        // running.
        assertEquals(State.END, shadowOf(players[0]).state)
    }

    @Test
    fun aDownloadCutOffMidwayLeavesNothingInTheCache() {
        // Port 0 lets the system pick a free port, which is read back with localPort.
        val server = ServerSocket(0)
        thread {
            server.accept().use { socket ->
                socket.getInputStream().read(ByteArray(4096))
                // One chunk of the sound, then the connection drops.
                socket.getOutputStream().write(
                    "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n5\r\nhello\r\n".toByteArray()
                )
            }
        }
        helper.playAudioFromUrl("http://localhost:${server.localPort}/sounds/bell/play.mp3")
        // Each step moves the clock 10 ms and also sleeps 10 ms of real time so the download
        // thread can run, until a started or an error event arrives.
        host.advanceUntil(stepMillis = 10) { Thread.sleep(10); events.isNotEmpty() }
        server.close()
        // A partly written file from the cut-off download would fail this check.
        assertFalse(File(host.app.cacheDir, "audio_bell.mp3").exists())
    }
}
