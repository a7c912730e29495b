// Stand-in for the Pangle SDK interface PAGRewardItem.
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardItem {
    int getRewardAmount();

    String getRewardName();
}
