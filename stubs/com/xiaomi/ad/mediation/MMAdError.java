/*
 * Stand-in for the Xiaomi ad SDK's MMAdError (an ad service, not rebuilt here).
 */
package com.xiaomi.ad.mediation;

public class MMAdError {
    public String errorMessage;

    public MMAdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
