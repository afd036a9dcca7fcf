/*
 * Stand-in for the Sigmob SDK's reward info, handed over when a reward video closes.
 */
package com.sigmob.windad.rewardedVideo;

public class WindRewardInfo {
}
