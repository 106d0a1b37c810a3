/*
 * Stand-in for the Facebook Audience Network SDK (stubs/, see README): no ad service is reached.
 */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
