// Stand-in for Google's User Messaging Platform ConsentForm (com.google.android.ump): the consent
// dialog. The stand-in never needs one; only its dismissed listener is used.
package com.google.android.ump;

public interface ConsentForm {

    /** Called when the form closes, or at once when none is required; error is null on success. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
