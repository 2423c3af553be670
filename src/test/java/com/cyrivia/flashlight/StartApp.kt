package com.cyrivia.flashlight

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command, not a test (surefire leaves it out unless named with -Dtest=StartApp):
 * launches the manifest's launcher activity the way the phone does, lets the app run until a
 * screen settles, prints the resumed activity and saves a PNG of it under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen
class StartApp {
    @Test
    fun start() {
        val host = AppHost()
        host.launch()
        var shown = host.top
        var settled = 0L
        while (settled < 5000) {
            host.advance(500)
            settled = if (host.top === shown) settled + 500 else 0
            shown = host.top
        }
        val activity = host.top ?: error("no activity is on screen")
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/start-${activity.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Resumed activity: ${activity.javaClass.name}")
        println("Screenshot: ${file.absolutePath}")
    }
}
