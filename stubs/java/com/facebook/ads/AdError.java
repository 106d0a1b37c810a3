/*
 * Stand-in for the Facebook Audience Network SDK (stubs/, see README): no ad service is reached.
 */
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
