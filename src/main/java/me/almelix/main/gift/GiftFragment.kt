/*
 * Shows the gift tab by inflating the data-bound layout, attaching the presenter, and rebuilding
 * the RecyclerView adapter whenever the presenter's gift LiveData emits. Loading follows the
 * fragment lifecycle: onResume starts a fetch and onPause cancels it, so the data is fetched again
 * each time the fragment resumes.
 */
package me.almelix.main.gift

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.almelix.base.AlmeLixFragment
import me.almelix.databinding.GiftFragmentBinding
import me.almelix.injection.component
import com.weldavik.mvvm.viewModelProvider

class GiftFragment : AlmeLixFragment() {
    override val presenter by viewModelProvider<GiftPresenter> { component.giftPresenter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = GiftFragmentBinding.inflate(inflater, container, false).apply {
            presenter = this@GiftFragment.presenter
            giftList.layoutManager = LinearLayoutManager(activity)
            // The fragment is the lifecycle owner, so the observer is removed when the fragment is
            // destroyed. Each emission replaces the adapter instead of updating the existing one.
            this@GiftFragment.presenter.liveData.observe(this@GiftFragment,
                    {
                        giftList.adapter = GiftAdapter(it, this@GiftFragment.presenter, activity.layoutInflater)
                    })
        }
        return wrapLayout(presenter, binding.root)
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }
}
