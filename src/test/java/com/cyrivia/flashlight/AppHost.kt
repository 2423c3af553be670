package com.cyrivia.flashlight

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.startup.InitializationProvider
import com.cyrivia.flashlight.screen.home.HomeActivity
import com.cyrivia.flashlight.util.FirstOpenSharePre
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import org.robolectric.shadows.ShadowCameraCharacteristics

/**
 * Does the phone's part under Robolectric and no more: starts the manifest providers that the app
 * relies on, starts the activities the app asks for, delivers activity results, and pauses, stops
 * and destroys activities as the phone's task stack would. Time passes only through [advance].
 * As a test rule (`@get:Rule val host = AppHost()`) it closes the app's screens when the test ends,
 * so no screen's work is left half done for the next test in the same JVM.
 */
class AppHost : TestRule {
    val app: Application = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private val callers = mutableMapOf<Activity, Pair<Activity, Intent>>()

    /** Intents started that name no activity of this app (links, settings pages, share sheets). */
    val outsideIntents = mutableListOf<Intent>()

    init {
        Robolectric.setupContentProvider(
            InitializationProvider::class.java, "${app.packageName}.androidx-startup"
        )
    }

    val top: Activity? get() = stack.lastOrNull()?.get()

    /** Taps the launcher icon: starts the MAIN/LAUNCHER activity of the manifest. */
    fun launch(): Activity? {
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, null)
        followRequests()
        return top
    }

    fun <T : Activity> open(intent: Intent): T {
        start(intent, null)
        followRequests()
        @Suppress("UNCHECKED_CAST")
        return top as T
    }

    /** Advances the clock in steps, following every start and finish, for [millis] of app time. */
    fun advance(millis: Long, stepMillis: Long = 50) {
        var left = millis
        followRequests()
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
            left -= stepMillis
            followRequests()
        }
    }

    /** Runs what is due now, following every start and finish. */
    fun idle() = advance(0)

    /**
     * Advances app time in steps until [done], giving work on the app's background threads (ad
     * answers, lists built off the main thread, the microphone) a moment of real time each step.
     */
    fun advanceUntil(stepMillis: Long = 100, maxMillis: Long = 20_000, done: () -> Boolean) {
        var waited = 0L
        while (!done() && waited < maxMillis) {
            Thread.sleep(5)
            advance(stepMillis)
            waited += stepMillis
        }
    }

    /** A returning user (language chosen, intro seen) taps the icon; the app settles on Home. */
    fun launchHome(): HomeActivity {
        FirstOpenSharePre.isSetLanguage = true
        FirstOpenSharePre.isOpenedIntro = true
        launch()
        advance(8000)
        return top as HomeActivity
    }

    /** The phone has a camera with a flash unit, its torch off. */
    fun addFlashCamera(): CameraManager {
        val cameras = app.getSystemService(CameraManager::class.java)
        val flash = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameras).addCamera("0", flash)
        cameras.setTorchMode("0", false)
        return cameras
    }

    /** Presses the home button: the app's screen goes to the background. */
    fun pressHome() {
        stack.lastOrNull()?.bringDown(Lifecycle.State.CREATED)
        idle()
    }

    /** Comes back to the app from the recent apps. */
    fun returnToApp() {
        stack.lastOrNull()?.bringUp()
        idle()
    }

    /** Presses the system back button on the top activity. */
    fun back() {
        (top as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
        idle()
    }

    private fun followRequests() {
        do {
            shadowOf(Looper.getMainLooper()).idle()
            var changed = closeFinished()
            val caller = top
            // Robolectric records each start in two global lists, both read newest first: take it
            // from one and drop its twin from the other, so that it is started once.
            val next = shadowOf(app).nextStartedActivityForResult?.also { shadowOf(app).nextStartedActivity }
            if (next != null) {
                start(next.intent, if (next.requestCode >= 0) caller else null)
                changed = true
            }
        } while (changed)
    }

    private fun start(intent: Intent, caller: Activity?) {
        val className = intent.component?.className
        if (className == null || intent.component?.packageName != app.packageName) {
            outsideIntents += intent
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.toList().forEach { it.get().finish() }
            closeFinished()
        }
        val previous = stack.lastOrNull()
        previous?.bringDown(Lifecycle.State.STARTED)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(className) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack += controller
        if (caller != null) callers[controller.get()] = caller to intent
        previous?.let { if (!it.get().isFinishing) it.bringDown(Lifecycle.State.CREATED) }
        closeFinished()
    }

    private fun closeFinished(): Boolean {
        val finished = stack.filter { it.get().isFinishing }
        if (finished.isEmpty()) return false
        val wasTop = stack.last()
        stack.removeAll(finished)
        finished.forEach { controller ->
            val activity = controller.get()
            if (!activity.isDestroyed) controller.bringDown(Lifecycle.State.DESTROYED)
            callers.remove(activity)?.takeIf { !it.first.isFinishing }?.let { (caller, request) ->
                val shadow = shadowOf(activity)
                shadowOf(caller).receiveResult(request, shadow.resultCode, shadow.resultIntent)
            }
        }
        if (wasTop in finished) stack.lastOrNull()?.bringUp()
        return true
    }

    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            val test = runCatching { base.evaluate() }
            // The user swipes the app away; a failure here counts only when the test passed.
            val close = runCatching {
                stack.forEach { it.get().finish() }
                idle()
            }
            test.getOrThrow()
            close.getOrThrow()
        }
    }

    private fun ActivityController<out Activity>.bringUp() {
        val lifecycle = (get() as LifecycleOwner).lifecycle
        if (lifecycle.currentState == Lifecycle.State.CREATED) restart()
        if (lifecycle.currentState == Lifecycle.State.STARTED) resume()
    }

    /** Takes an activity down to [state] through the callbacks the phone would call. */
    private fun ActivityController<out Activity>.bringDown(state: Lifecycle.State) {
        val lifecycle = (get() as LifecycleOwner).lifecycle
        if (lifecycle.currentState == Lifecycle.State.RESUMED && state < Lifecycle.State.RESUMED) pause()
        if (lifecycle.currentState == Lifecycle.State.STARTED && state < Lifecycle.State.STARTED) stop()
        if (state == Lifecycle.State.DESTROYED) destroy()
    }
}
