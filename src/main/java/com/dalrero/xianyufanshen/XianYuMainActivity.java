/*
 * Java side of a reward-video ad bridge for a Unity game that reports back with UnitySendMessage
 * to the XianYuXiaoMiSDK object. Calls go in order: InitMiSdk starts MiMoNewSdk, ViewModel creates
 * the loader for a slot, loadAd fetches and stores an ad, and ShowAd plays it. The loader and the
 * ad live on the static INSTANCE reached through getInstance(), so every step shares the same
 * fields.
 */
package com.dalrero.xianyufanshen;

import android.os.Bundle;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class XianYuMainActivity extends UnityPlayerActivity {
	
	private MMAdRewardVideo mAdRewardVideo;
	private MMRewardVideoAd videoAd;
	
	/**
	 * Created with new rather than by Android, so it holds the ad state but is not the activity
	 * the system launches.
	 */
	private static final XianYuMainActivity INSTANCE = new XianYuMainActivity();

    /**
     * 获取单例.
     */
    public static XianYuMainActivity getInstance() {
        return INSTANCE;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

    /**
	 * 初始化小米广告SDK
	 */
	public void InitMiSdk(String appid) {
		UnityPlayer.UnitySendMessage("XianYuXiaoMiSDK", "DebugInfo", "小米广告SDK初始化");
		MiMoNewSdk.init(UnityPlayer.currentActivity, appid, "咸鱼的一百种死法", new MIMOAdSdkConfig.Builder()
				.setDebug(false)
				.setStaging(false)
				.build());
	}

	/**
	 * 初始化小米广告位
	 */
	public void ViewModel(String slotId) {
		UnityPlayer.UnitySendMessage("XianYuXiaoMiSDK", "DebugInfo", "小米广告位初始化");
		// Built on the application context of Unity's current activity; calling again replaces the
		// earlier loader, and loadAd needs this to have run first.
		getInstance().mAdRewardVideo = new MMAdRewardVideo(UnityPlayer.currentActivity.getApplicationContext(), slotId);
		getInstance().mAdRewardVideo.onCreate();
	}

	/**
	 * 请求小米广告
	 */
	public void loadAd() {
		UnityPlayer.UnitySendMessage("XianYuXiaoMiSDK", "DebugInfo", "小米广告请求广告");
		MMAdConfig mAdConfig = new MMAdConfig();
		// Requests a portrait 720×1280 ad paying one reward named by rewardName, to be played in
		// Unity's current activity.
		mAdConfig.imageWidth = 720;
		mAdConfig.imageHeight = 1280;

		mAdConfig.rewardCount = 1;
		mAdConfig.rewardName = "金币";
		mAdConfig.userId = "test1234";
		mAdConfig.setRewardVideoActivity(UnityPlayer.currentActivity);
		mAdConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
		getInstance().mAdRewardVideo.load(mAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {
					@Override
					public void onRewardVideoAdLoadError(MMAdError error) {
						UnityPlayer.UnitySendMessage("XianYuXiaoMiSDK", "DebugInfo", "请求广告失败错误原因详情见错误码列表");
						UnityPlayer.UnitySendMessage("XianYuXiaoMiSDK", "onRewardVideoAdLoadError", error.errorMessage);
					}

					@Override
					public void onRewardVideoAdLoaded(final MMRewardVideoAd ad) {
						// The listener is attached before the ad is stored and LoadAdSuccess is
						// sent, so it is in place by the time Unity can call ShowAd.
						ad.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
							@Override
							public void onAdError(MMRewardVideoAd ad, MMAdError error) {
								UnityPlayer.UnitySendMessage("XianYuXiaoMiSDK", "DebugInfo", "小米广告广告曝光失败");
								UnityPlayer.UnitySendMessage("XianYuXiaoMiSDK", "onAdError", "");
							}
							@Override
							public void onAdShown(MMRewardVideoAd ad) {
								UnityPlayer.UnitySendMessage("XianYuXiaoMiSDK", "DebugInfo", "小米广告广告曝光成功");
							}
							@Override
							public void onAdClicked(MMRewardVideoAd ad) {
								UnityPlayer.UnitySendMessage("XianYuXiaoMiSDK", "DebugInfo", "小米广告广告广告被点击");
							}
							// Completion sends onAdVideoComplete to Unity; onAdReward below only
							// logs, so the game gets no separate reward message.
							@Override
							public void onAdVideoComplete(MMRewardVideoAd ad) {
								UnityPlayer.UnitySendMessage("XianYuXiaoMiSDK", "DebugInfo", "小米广告广告视频播放完成");
								UnityPlayer.UnitySendMessage("XianYuXiaoMiSDK", "onAdVideoComplete", "");
							}
							@Override
							public void onAdClosed(MMRewardVideoAd ad) {
								UnityPlayer.UnitySendMessage("XianYuXiaoMiSDK", "DebugInfo", "小米广告广告被关闭");
							}
							@Override
							public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
								UnityPlayer.UnitySendMessage("XianYuXiaoMiSDK", "DebugInfo", "小米广告广告奖励可以发放");
							}
							@Override
							public void onAdVideoSkipped(MMRewardVideoAd ad) {
								UnityPlayer.UnitySendMessage("XianYuXiaoMiSDK", "DebugInfo", "小米广告广告视频跳过");
							}
						});
						// Each successful load replaces the stored ad, while a failed load leaves
						// the previous one in place.
						getInstance().videoAd = ad;	
						UnityPlayer.UnitySendMessage("XianYuXiaoMiSDK", "LoadAdSuccess", "");
					}
				});
	}

	/**
	 * 播放广告
	 */
	public void ShowAd() {
		 // videoAd is set only in onRewardVideoAdLoaded, so this relies on an earlier successful
		 // load; showAd runs on the UI thread.
		 runOnUiThread(new Runnable() {
            @Override
            public void run() {
				getInstance().videoAd.showAd(UnityPlayer.currentActivity);
            }
        });
	}
}
