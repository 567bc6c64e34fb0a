/*
 * Shows the mission list as a two-column grid, wrapped in a native ad adapter, and slides the
 * header and bonus bar up as the list scrolls. The presenter is kept in a ViewModel, and its model
 * drives the view through two property callbacks. Item changes replace the adapter's items. Status
 * changes reset the list's top and bottom padding and scroll it back to the top. Both callbacks
 * are added in onCreateView and removed in onDestroyView, the scroll offset is saved across
 * recreation, and the presenter and ad adapter are resumed and paused with the fragment.
 */
package me.almelix.main.mission

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.databinding.Observable
import android.databinding.ObservableField
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.weldavik.mediation.AdPlacement
import com.weldavik.mediation.NativeAdManager
import com.weldavik.mediation.recycler.NativeAdAdapter

import kotlin.LazyThreadSafetyMode.NONE
import kotlin.math.max
import kotlin.math.min

import me.almelix.R
import me.almelix.base.AlmeLixFragment
import me.almelix.databinding.MissionFragmentBinding
import me.almelix.injection.getComponent
import me.almelix.services.ServicesManager

class MissionFragment : AlmeLixFragment() {

    private val servicesManager: ServicesManager by lazy {
        getComponent(this@MissionFragment).servicesManager()
    }

    private val nativeAdManager: NativeAdManager by lazy {
        getComponent(this@MissionFragment).nativeAdManager()
    }

	/**
	 * The factory ignores the requested class and returns the component's presenter, so it only
	 * runs when the ViewModel store has no MissionPresenter yet; later views of this fragment get
	 * the stored instance.
	 */
	override val presenter: MissionPresenter by lazy(NONE) {
		ViewModelProviders.of(this, object : ViewModelProvider.Factory {
			override fun <T : ViewModel> create(aClass: Class<T>): T =
				getComponent(this@MissionFragment).missionPresenter() as T
		}).get(MissionPresenter::class.java)
	}

	private lateinit var binding: MissionFragmentBinding
    private lateinit var adapter: MissionAdapter
    private lateinit var nativeAdAdapter: NativeAdAdapter
    private lateinit var itemsCallback: Observable.OnPropertyChangedCallback
    private lateinit var missionStatusCallback: Observable.OnPropertyChangedCallback

    // Variable to persist the scrolled position
	private var scrollPos: Int = 0

    companion object {
        private val SCROLL_POS : String = "scrollPos"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only set when recreating, so a first launch starts with the header fully shown.
        if (savedInstanceState != null) {
            scrollPos = savedInstanceState.getInt(SCROLL_POS, 0)
        }
    }

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
        super.onCreateView(inflater, container, savedInstanceState)

		binding = MissionFragmentBinding.inflate(inflater, container, false)
		binding.presenter = presenter

        val layoutManager = GridLayoutManager(activity, 2)
        binding.recyclerView.layoutManager = layoutManager

        adapter = MissionAdapter()

        nativeAdAdapter =
            NativeAdAdapter(activity, adapter, nativeAdManager, object : AdPlacement {
                override fun maxDurationInSeconds(): Int = 30
                override fun toString(): String = "missions"
            }, R.layout.game_banner, {
                // Maps a count to the set of indices given to NativeAdAdapter; for 30 it gives {2,
                // 8, 14} from the first range and {20, 25, 30} from the second, and for 5 it gives
                // {2} because the second range is empty.
                itemCount ->
                (2..min(14, itemCount) step 6).toSet() +
                        (20..itemCount + 4 step 5).toSet()
            })

		binding.recyclerView.adapter = nativeAdAdapter

        // View types above zero fill one column and all others span both columns of the two-span
        // grid.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = when {
                nativeAdAdapter.getItemViewType(position) > 0 -> 1
                else -> 2
            }
        }

        val maxTranslationY = resources.getDimensionPixelSize(R.dimen.header_max_translation_y)
        val slidingRoot = binding.sliding!!.root

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView?, dx: Int, dy: Int) {
                // Clamping at zero keeps overscroll from pushing the offset negative. With a
                // maximum of 200, offset 80 gives translation -80 and offset 350 gives -200, so
                // the header and bonus bar move together and stop once fully slid up.
                scrollPos += dy
                if (scrollPos < 0) {
                    scrollPos = 0
                }
                val translationY = -min(maxTranslationY, scrollPos)
                slidingRoot.translationY = translationY.toFloat()
                binding.bonusBar!!.root.translationY = translationY.toFloat()
            }
        })

        binding.sliding!!.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Toggles the header by scrolling the list and letting the scroll listener move
                // it. At rest (0), the target is -max and the list scrolls down by max. Otherwise
                // it scrolls by the current translation, for example -120, back to 0.
                val targetY = if (slidingRoot.translationY == 0f) -maxTranslationY else 0
                val scroll = (slidingRoot.translationY - targetY).toInt()
                binding.recyclerView.smoothScrollBy(0, scroll)
            }
        })

		itemsCallback = object :
			Observable.OnPropertyChangedCallback() {
			override fun onPropertyChanged(observable: Observable, propertyId: Int) {
				// The cast holds because this callback is only registered on model.items.
				adapter.replaceItems((observable as ObservableField<List<Any>>).get())
			}
		}
		presenter.model.items.addOnPropertyChangedCallback(itemsCallback)

		// Applies the presenter binding now rather than on the next frame.
		binding.executePendingBindings()

        missionStatusCallback = object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                // Status can change while the fragment is detached, and resources cannot be read
                // then.
                if (null != activity) {
                    updateRecyclerViewPadding(presenter.model.missionStatus.get().isInProgress)
                }
            }
        }
        presenter.model.missionStatus.addOnPropertyChangedCallback(missionStatusCallback)

		return wrapLayout(presenter, binding.root)
	}

    /**
     * Rows are the item count halved and rounded up; for example, 5 items give 3 rows. With a root
     * of 1000, top padding 100, max header translation 200 and crates of 300, 3 items give 2 rows
     * and 200 + 900 - 600 = 500. Taking the max means the bottom padding only ever grows.
     */
    private fun updateRecyclerViewPaddingBottom(binding: MissionFragmentBinding, itemCount: Int) {
        // Posted to the root view, so the root height is read when the runnable runs
        binding.root.post {
            val crateHeight = resources.getDimensionPixelSize(R.dimen.crate_height)
            val contentHeight = crateHeight * (itemCount / 2 + itemCount % 2)

            val paddingTop = resources.getDimensionPixelSize(R.dimen.crate_list_padding_top)
            val firstMaxPaddingBottom = resources.getDimensionPixelSize(R.dimen.header_max_translation_y) + (binding.root.height - paddingTop) - contentHeight
            val maxPaddingBottom = max(firstMaxPaddingBottom, binding.recyclerView.paddingBottom)
            binding.recyclerView.setPadding(0, binding.recyclerView.paddingTop, 0, maxPaddingBottom) // need to change bottom
        }
    }

    /**
     * Keeps the left, right and bottom padding, then posts the scroll to the top so it runs after
     * the new padding is laid out. Bottom padding is sized from the home services count, not the
     * adapter's.
     */
    fun updateRecyclerViewPadding(isInProgress: Boolean) {
        val paddingTopDimen = if (isInProgress) R.dimen.crate_list_padding_top
            else R.dimen.crate_list_padding_top_completed
        binding.recyclerView.setPadding(binding.recyclerView.paddingLeft, resources.getDimensionPixelSize(paddingTopDimen),
            binding.recyclerView.paddingRight, binding.recyclerView.paddingBottom) // need to change top

        // Scroll back to the top
        binding.recyclerView.post { binding.recyclerView.scrollTo(0, 0) }

        updateRecyclerViewPaddingBottom(binding, servicesManager.getHomeServices().size)

        // Rebinds all items so they reflect the new status.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each view has its own adapter and callbacks on the retained presenter's model, so they
        // are released with the view.
        presenter.model.items.removeOnPropertyChangedCallback(itemsCallback)
        presenter.model.missionStatus.removeOnPropertyChangedCallback(missionStatusCallback)
        adapter.disposeAllViewHolders()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // onCreate reads this back under the same key.
        outState.putInt(SCROLL_POS, scrollPos)
    }

    override fun onResume() {
        super.onResume()

        // Resumes after super so the fragment is already resumed; onPause mirrors this order.
        presenter.resume()
        nativeAdAdapter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
        nativeAdAdapter.pause()
    }
}
