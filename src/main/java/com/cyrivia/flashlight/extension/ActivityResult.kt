package com.cyrivia.flashlight.extension

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.atomic.AtomicInteger

private val launcherKeyCounter = AtomicInteger()

/**
 * Registers on the activity's result registry without a lifecycle owner, so it may be called
 * after onStart. The caller must unregister() the launcher once its result has arrived.
 */
fun <I, O> AppCompatActivity.registerActivityResultLauncher(
    contract: ActivityResultContract<I, O>,
    callback: (O) -> Unit
): ActivityResultLauncher<I> = activityResultRegistry.register(
    "activity_result_launcher#${launcherKeyCounter.getAndIncrement()}",
    contract
) { callback(it) }
