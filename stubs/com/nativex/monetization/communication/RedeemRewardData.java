// Stand-in for the NativeX SDK's RedeemRewardData: the rewards handed to a RewardListener.
package com.nativex.monetization.communication;

import java.util.List;

public class RedeemRewardData {

    private final List<Reward> rewards;

    public RedeemRewardData(List<Reward> rewards) {
        this.rewards = rewards;
    }

    public List<Reward> getRewards() {
        return rewards;
    }
}
