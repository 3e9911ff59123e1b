// Stand-in for the Google Mobile Ads SDK, which can't be had here: the reward handed to onRewarded.
package com.google.android.gms.ads.reward;

/**
 * Has no getType or getAmount, unlike the SDK.
 */
public class RewardItem {
}
