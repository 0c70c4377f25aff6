/*
 * Stand-in for the Xiaomi ad SDK's MMAdReward (an ad service, not rebuilt here).
 */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
