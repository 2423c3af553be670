package com.cyrivia.flashlight

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Does the phone's part under Robolectric and no more: starts the manifest providers that the app
 * relies on, starts the activities the app asks for, delivers activity results, and pauses, stops
 * and destroys activities as the phone's task stack would. Time passes only through [advance].
 */
class AppHost {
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
        return top
    }

    fun <T : Activity> open(intent: Intent): T {
        start(intent, null)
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
            val next = if (caller != null) shadowOf(caller).nextStartedActivityForResult
                ?.let { it.intent to (it.requestCode >= 0) }
            else shadowOf(app).nextStartedActivity?.let { it to false }
            if (next != null) {
                start(next.first, if (next.second) caller else null)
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
            callers.remove(activity)?.let { (caller, request) ->
                val shadow = shadowOf(activity)
                shadowOf(caller).receiveResult(request, shadow.resultCode, shadow.resultIntent)
            }
        }
        if (wasTop in finished) stack.lastOrNull()?.let { revealed ->
            val lifecycle = (revealed.get() as LifecycleOwner).lifecycle
            if (lifecycle.currentState == Lifecycle.State.CREATED) revealed.restart()
            if (lifecycle.currentState == Lifecycle.State.STARTED) revealed.resume()
        }
        return true
    }

    /** Takes an activity down to [state] through the callbacks the phone would call. */
    private fun ActivityController<out Activity>.bringDown(state: Lifecycle.State) {
        val lifecycle = (get() as LifecycleOwner).lifecycle
        if (lifecycle.currentState == Lifecycle.State.RESUMED && state < Lifecycle.State.RESUMED) pause()
        if (lifecycle.currentState == Lifecycle.State.STARTED && state < Lifecycle.State.STARTED) stop()
        if (state == Lifecycle.State.DESTROYED) destroy()
    }
}
