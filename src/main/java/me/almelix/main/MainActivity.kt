/*
 * Hosts a three-page ViewPager under a custom tab bar whose tabs slide, resize and recolor as
 * pages scroll. onCreate reads the tab dimensions and colors and inflates the binding before
 * calling initViewPager, which needs all of them. The pager listener then sends scroll offsets to
 * updateTabbar, and page selections to animateTab and screen-view analytics. Launch Params choose
 * the starting tab and, when they carry a push action, trigger a push-click event on creation and
 * on each new intent.
 */
package me.almelix.main

import android.animation.ArgbEvaluator
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import com.weldavik.analytics.AnalyticsManager
import com.weldavik.launcher.ContextLauncher
import com.weldavik.launcher.getParam
import me.almelix.R
import me.almelix.base.AlmeLixActivity
import me.almelix.databinding.ActivityMainBinding
import me.almelix.databinding.TabBackgroundBinding
import me.almelix.injection.getComponent

class MainActivity : AlmeLixActivity() {

    companion object {
        val launcher = ContextLauncher<Params, MainActivity>(MainActivity::class.java) { }
    }

    /**
     * Launch arguments; tabToOpen defaults to 1, the middle of the three pages, and is used
     * directly as both a pager index and an array index.
     */
    data class Params(val logPushAction: String? = null, val tabToOpen: Int = 1): Parcelable {

        /**
         * Writes logPushAction and then tabToOpen; createFromParcel reads them in the same order,
         * so the two must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(logPushAction)
            parcel.writeInt(tabToOpen)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel): Params {
                return Params(parcel.readString(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Params?> {
                return arrayOfNulls(size)
            }
        }
    }

    private val argbEvaluator = ArgbEvaluator()
    private lateinit var binding: ActivityMainBinding
    private lateinit var tabs: Array<View>
    private lateinit var texts: Array<TextView>
    private lateinit var backgrounds: Array<TabBackgroundBinding>
    private var marginTop: Int = 0
    private var tabSelectedColor: Int = 0
    private var tabNormalColor: Int = 0
    private val analyticsManager: AnalyticsManager by lazy { getComponent(this).analyticsManager() }
    /**
     * Built without locking. The factory runs only when the activity's ViewModel store holds no
     * MainPresenter yet, so a retained instance is reused across configuration changes.
     */
    override val presenter: MainPresenter by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return getComponent(this@MainActivity).mainPresenter() as T
            }
        }).get(MainPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These values must be read before initViewPager, whose first updateTabbar call uses them.
        marginTop = resources.getDimensionPixelSize(R.dimen.tabbar_margin_top)
        tabSelectedColor = ContextCompat.getColor(this, R.color.tab_selected)
        tabNormalColor = ContextCompat.getColor(this, R.color.tab_normal)

        logClickOnPush(intent)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(this.wrapLayout(presenter, binding.root))

        binding.presenter = presenter

        initViewPager()
    }

    private fun logClickOnPush(intent: Intent) {
        val params = launcher.getParam(intent)
        val pushAction = params.logPushAction
        // Only launches that carry a push action are logged; a null action sends nothing.
        if (pushAction != null) {
            analyticsManager.sendEvent("PUSH", pushAction, "click", 1L)
        }
    }

    override fun onNewIntent(intent: Intent) {
        logClickOnPush(intent)
    }

    private fun initViewPager() {
        tabs = arrayOf<View>(binding.tab1, binding.tab2, binding.tab3)
        texts = arrayOf(binding.tabText1, binding.tabText2, binding.tabText3)
        backgrounds = arrayOf(binding.tabBackground1!!, binding.tabBackground2!!, binding.tabBackground3!!)

        val adapter = ScreenSlidePagerAdapter(supportFragmentManager)
        binding.pager.adapter = adapter
        // With three pages this keeps every page attached, since the limit applies on each side of
        // the current page.
        binding.pager.offscreenPageLimit = 3
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                updateTabbar(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                animateTab(position)
                analyticsManager.sendScreenView(adapter.getPageTitle(position).toString())
            }

            override fun onPageScrollStateChanged(pageScrollState: Int) {
            }
        })
        binding.pager.currentItem = launcher.getParam(intent).tabToOpen
        // Sets the bar for the starting page right away instead of waiting for a scroll callback.
        updateTabbar(binding.pager.currentItem, 0f)

        // animateTab only runs on a page change, so the opened tab's scale is set by hand here.
        val selected = texts[binding.pager.currentItem]
        selected.scaleX = 1.2f
        selected.scaleY = 1.2f

        // Tapping a tab only changes the pager page; the scroll and selection callbacks then
        // update the bar.
        tabs.forEachIndexed({ index, tab ->
            tab.setOnClickListener { view ->
                binding.pager.currentItem = index
            }
        })
    }

    private fun animateTab(position: Int) {
        // Moves each unselected label down by marginTop at normal scale and lifts the selected one
        // back to 0 at 1.2 scale; the overshoot makes it bounce past the target.
        texts.forEachIndexed({ tabIndex, btn ->

            val isSelected = tabIndex == position

            val scale = if (isSelected) 1.2f else 1f

            btn.animate()
                    .translationY(if (isSelected) 0f else marginTop.toFloat())
                    .scaleX(scale)
                    .scaleY(scale)
                    .setInterpolator(OvershootInterpolator())
        })
    }

    // Blends the tab of the current page with its neighbour according to the scroll offset
    private fun updateTabbar(position: Int, positionOffset: Float) {
        var page = position
        var offset = positionOffset

        // The last page has no right neighbour, so it is treated as page 1 fully scrolled: tab 1
        // gets offset 1 (normal) and tab 2 gets 0 (selected).
        if (page == 2) {
            page = 1
            offset = 1f
        }

        // Example: position 0 with offset 0.25 gives neighbour 1 with neighbourOffset 0.75, so tab
        // 0 stays mostly selected while tab 1 starts to light up.
        var neighbour = if (offset > 0) {
            page + 1
        } else {
            page - 1
        }

        var neighbourOffset = 1 - offset
        // Page 0 at rest has no left neighbour, so tab 1 is used instead and reset fully to
        // normal.
        if (neighbour == -1) {
            neighbourOffset = 1f
            neighbour = 1
        }
        updateTab(page, offset)
        updateTab(neighbour, neighbourOffset)

        // With three tabs exactly one index is neither page nor neighbour; it is forced to the
        // normal state, so the loop stops after the first match.
        for (i in 0..2) {
            if (i != page && i != neighbour) {
                updateTab(i, 1f)
                break
            }
        }

        // Needed because updateTab changes layoutParams.width, which has no effect until a new
        // layout pass.
        binding.tabsLayout.requestLayout()
    }

    private fun updateTab(index: Int, offset: Float) {
        // marginTop / 2 is integer division; with marginTop 40, the background sits at 20 for
        // offset 0 and drops to 40 for offset 1.
        backgrounds[index].tabRoot.translationY = (marginTop / 2 + marginTop * offset / 2)
        // The selected tab (offset = 0) is marginTop wide and shrinks linearly to 0 at offset = 1.
        tabs[index].layoutParams.width = (marginTop * (1 - offset)).toInt()

        // Interpolates from the selected color at offset 0 to the normal color at offset 1.
        val color = argbEvaluator.evaluate(offset, tabSelectedColor, tabNormalColor) as Int
        backgrounds[index].root.setBackgroundColor(color)
    }

    override fun onResume() {
        super.onResume()
        presenter.resume(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.pause(this)
    }

    override fun onStart() {
        super.onStart()
    }
}
