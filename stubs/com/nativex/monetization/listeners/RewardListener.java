// Stand-in for the NativeX SDK's RewardListener: called when a shown ad pays its rewards.
package com.nativex.monetization.listeners;

import com.nativex.monetization.communication.RedeemRewardData;

public interface RewardListener {
    void onRedeem(RedeemRewardData data);
}
