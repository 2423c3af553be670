package com.cyrivia.flashlight.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs action on the IO dispatcher and hands its result to uiAction on the main thread. Both are
 * dropped if the scope is cancelled first.
 */
fun <R> CoroutineScope.executeAsyncTask(
    action: suspend () -> R,
    uiAction: (R) -> Unit
): Job = launch(Dispatchers.Main) {
    val result = withContext(Dispatchers.IO) { action() }
    uiAction(result)
}
