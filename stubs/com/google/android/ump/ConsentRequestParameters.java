// Stand-in for Google's User Messaging Platform ConsentRequestParameters (com.google.android.ump):
// what a consent information update sends.
package com.google.android.ump;

public class ConsentRequestParameters {
    /**
     * The flag is only stored; no consent request is sent here, so it changes nothing.
     */
    private final boolean tagForUnderAgeOfConsent;

    private ConsentRequestParameters(Builder builder) {
        tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }

    public static class Builder {
        private boolean tagForUnderAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
