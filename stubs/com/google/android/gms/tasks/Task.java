// Stand-in for Google Play services' Task (com.google.android.gms.tasks): an asynchronous
// operation whose completion is reported to listeners.
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<TResult> {

    /**
     * Listens for completion on the main looper; the listener is dropped if the activity is
     * destroyed first.
     */
    public abstract Task<TResult> addOnCompleteListener(Activity activity,
            OnCompleteListener<TResult> listener);
}
