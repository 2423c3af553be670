package com.cyrivia.flashlight

import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.flashlight.language.activity.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstLaunchReachesLanguageChoiceWithElevenLanguages() {
        val host = AppHost()
        host.launch()
        host.advance(8000)
        val screen = host.top
        assertTrue("on screen: $screen", screen is LanguageActivity)
        val list = screen!!.findViewById<RecyclerView>(R.id.rvLanguage)
        assertEquals(11, list.adapter!!.itemCount)
    }
}
