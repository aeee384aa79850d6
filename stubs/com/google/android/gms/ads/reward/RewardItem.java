// Stand-in for the ad SDK's reward item: carries nothing.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
