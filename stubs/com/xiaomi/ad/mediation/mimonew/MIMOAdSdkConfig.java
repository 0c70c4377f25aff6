/*
 * Stand-in for the Xiaomi ad SDK's MIMOAdSdkConfig (an ad service, not rebuilt here): the stand-in
 * SDK has no debug or staging service, so the settings are taken and not kept.
 */
package com.xiaomi.ad.mediation.mimonew;

public class MIMOAdSdkConfig {

    public static class Builder {

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setStaging(boolean staging) {
            return this;
        }

        public MIMOAdSdkConfig build() {
            return new MIMOAdSdkConfig();
        }
    }
}
