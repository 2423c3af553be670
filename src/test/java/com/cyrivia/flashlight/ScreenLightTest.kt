/*
 * Tests the screen light screen reached from the blinks tab: a list of seven colours, each of
 * which recolours the background and switches the title and back icon to black or white for
 * contrast, and a slider that sets the background's alpha. row scrolls a position into view and
 * idles so its holder is bound; ticked lists the rows whose check mark is visible.
 */
package com.cyrivia.flashlight

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.flashlight.screen.screen_light.ScreenLightActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenLightTest {
    @get:Rule
    val host = AppHost()

    @Test
    fun coloursRecolourTheScreenWithContrastAndTheSliderDimsIt() {
        host.launchHome().findViewById<View>(R.id.bottom_flash_blink).performClick()
        host.advance(6000)
        host.top!!.findViewById<View>(R.id.btnScreenLight).performClick()
        host.advance(6000)
        val screen = host.top as ScreenLightActivity
        val colours = screen.findViewById<RecyclerView>(R.id.rvColor)
        // The list is made off the main thread.
        host.advanceUntil { colours.adapter!!.itemCount > 0 }
        assertEquals(7, colours.adapter!!.itemCount)

        val main = screen.findViewById<View>(R.id.main)
        val back = screen.findViewById<ImageView>(R.id.btnBack)
        val title = screen.findViewById<TextView>(R.id.tvTitle)
        val slider = screen.findViewById<SeekBar>(R.id.sbScreenLight)
        fun row(i: Int): View {
            colours.scrollToPosition(i)
            host.idle()
            return colours.findViewHolderForAdapterPosition(i)!!.itemView
        }
        fun ticked() = (0 until 7).filter { row(it).findViewById<View>(R.id.ivSelected).visibility == View.VISIBLE }
        fun check(colour: String, contrast: Int) {
            // The colour is set as a ColorDrawable on the main view, and the contrast colour goes
            // to the title text and, as an SRC_ATOP filter, to the back icon.
            assertEquals(Color.parseColor(colour), (main.background as ColorDrawable).color)
            assertEquals(contrast, title.currentTextColor)
            assertEquals(PorterDuffColorFilter(contrast, PorterDuff.Mode.SRC_ATOP), back.colorFilter)
        }
        assertEquals(listOf(0), ticked())
        check("#FFFFFF", Color.BLACK)

        // Alpha follows progress over 100: 40 gives 0.4, and 100 gives 1 below.
        slider.progress = 40
        assertEquals(0.4f, main.alpha)

        // Picking a colour resets the slider to 100 and the alpha to full.
        row(5).performClick()
        host.idle()
        assertEquals(listOf(5), ticked())
        // Dark blue gets white contrast, while white and yellow get black.
        check("#3D3DF5", Color.WHITE)
        assertEquals(100, slider.progress)
        assertEquals(1f, main.alpha)

        row(2).performClick()
        host.idle()
        check("#F5F53D", Color.BLACK)
        host.back()
        // Back leaves the screen light screen.
        assertTrue(host.top !is ScreenLightActivity)
    }
}
