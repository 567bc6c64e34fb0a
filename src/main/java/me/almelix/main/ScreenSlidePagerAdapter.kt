/*
 * Supplies the three main-screen pages (videos, missions, gifts) to a view pager, creating a new
 * fragment for each requested position and returning a matching title.
 */
package me.almelix.main

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import me.almelix.main.gift.GiftFragment
import me.almelix.main.mission.MissionFragment
import me.almelix.main.video.VideoFragment

class ScreenSlidePagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {

    /**
     * This count must stay in step with the cases in getItem and getPageTitle. Any position
     * outside 0..2 yields null in both.
     */
    override fun getCount(): Int = 3

    override fun getItem(position: Int): Fragment? = when(position) {

        0 -> VideoFragment()

        1 -> MissionFragment()

        2 -> GiftFragment()

        else -> null
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when(position) {
            0 -> "videos"
            1 -> "missions"
            2 -> "gifts"
            else -> null
        }
    }

}
