/*
 * Stand-in for the mobile ads SDK's reward: the stand-in's videos grant none, so it has no members.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
