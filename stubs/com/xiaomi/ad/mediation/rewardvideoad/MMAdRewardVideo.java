/*
 * Stand-in for the Xiaomi ad SDK's MMAdRewardVideo (an ad service, not rebuilt here): a load fails
 * before MiMoNewSdk.init or with an empty slot id, else it hands over a new ad at once.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMAdRewardVideo {
    private final String slotId;

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }

    public MMAdRewardVideo(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        if (!MiMoNewSdk.isInitialized()) {
            listener.onRewardVideoAdLoadError(new MMAdError("sdk not initialized"));
        } else if (slotId == null || slotId.isEmpty()) {
            listener.onRewardVideoAdLoadError(new MMAdError("empty slot id"));
        } else {
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
        }
    }
}
