package me.almelix.earn

import android.a.i
import android.a.m
import com.weldavik.lib.mvp.BaseModel
import io.a.a.a_2

class EarnModel : BaseModel(), a_2 {
    var coins: m = m()
    var earnedCoins: m = m()
    var nextPriceValue: m = m()
    var missionCoins: Long = 0
    var buttonEnabled: i = i(true)
    var showMissionAnimation: Boolean = false

    /**
     * missionCoins is a plain Long, while the other two values go into their observable holders.
     */
    fun init(earnedCoinsValue: Long, missionCoinsValue: Long, coinsValue: Long) {
        coins.a(coinsValue)
        missionCoins = missionCoinsValue
        earnedCoins.a(earnedCoinsValue)
    }
}
