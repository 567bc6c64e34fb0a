/*
 * Checks that BaseAdapter's first diff after initDiffUtil compares against the list it was built
 * with. Appending "c" to a, b must therefore report one insertion at position 2, not three new
 * items.
 */
package com.weldavik.recycle

import android.support.v7.widget.RecyclerView
import me.almelix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseAdapterTest : AppTest() {

    @Test
    fun theFirstDiffIsAgainstTheItemsTheAdapterStartedWith() {
        val adapter = BaseAdapter(listOf("a", "b"), { error("no views here") })
        val inserted = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        adapter.initDiffUtil({ item: String -> item })
        adapter.replaceItems(listOf("a", "b", "c"))
        // The diff is applied asynchronously, so wait until the adapter reports the new count.
        idleUntil { adapter.itemCount == 3 }
        assertEquals(listOf(2 to 1), inserted)
    }
}
