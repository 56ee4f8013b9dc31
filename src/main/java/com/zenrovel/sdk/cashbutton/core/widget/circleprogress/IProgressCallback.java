/*
 * By the time this runs, the value has reached the whole range.
 */
package com.zenrovel.sdk.cashbutton.core.widget.circleprogress;

/**
 * Told when a CircleProgressView's value reaches its maximum, with the percent reached.
 */
public interface IProgressCallback {
    void onCompleted(float percent);
}
