/*
 * Smoke-tests the generated data binding classes of two modules by reflection. Each listed binding
 * is inflated, each one-argument setter it declares gets a value made for its parameter type, and
 * its pending bindings must then flush. value supplies fixed fakes for known types. Otherwise it
 * asks presenter, which looks for a no-argument factory on the app's or the games component, sets
 * the params the screen would, and calls initModel. Two further tests check that an observable
 * field change waits for executePendingBindings, and that a Game cell binds with no status.
 */
package me.almelix.databinding

import android.databinding.ViewDataBinding
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.weldavik.games.GamesComponent
import com.weldavik.games.data.GameOutcome
import com.weldavik.games.data.GameStatus
import com.weldavik.games.result.ResultActivity
import com.weldavik.games.result.ResultPresenter
import com.weldavik.games.start.StartGamePresenter
import com.weldavik.mvvm.BaseViewModel
import me.almelix.data.GiftData
import me.almelix.data.MissionStatus
import me.almelix.data.MissionTaskStatus
import me.almelix.injection.AlmeLixApplication
import me.almelix.injection.AlmeLixApplicationComponent
import me.almelix.injection.component
import me.almelix.main.gift.GiftViewHolder
import me.almelix.main.mission.MissionModel
import me.almelix.reward.RewardPresenter
import me.almelix.services.offers.DirectOffer
import me.almelix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest : AppTest() {

    /**
     * A getter, so each access builds a fresh inflater themed with AppTheme, and theme attributes
     * in the layouts resolve.
     */
    private val inflater get() = LayoutInflater.from(ContextThemeWrapper(app, me.almelix.R.style.AppTheme))
    /**
     * Also a getter: each inflate gets a new, unattached FrameLayout as the layout parent.
     */
    private val parent get() = FrameLayout(inflater.context)

    private val game = GameStatus("tris", 5, 3, listOf(), 0)

    /**
     * Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean) with
     * attachToParent false, so the root stays detached from parent.
     */
    private fun <B> inflate(cls: Class<B>): B =
            cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, inflater, parent, false) as B

    /** The presenter the app's graph builds for [type], with its model made. */
    private fun presenter(type: Class<*>): Any? {
        // Each graph is paired with the interface whose methods are searched. Graphs are tried in
        // this order and the first one with a matching method wins.
        val graphs = listOf(app.component to AlmeLixApplicationComponent::class.java,
                (app as AlmeLixApplication).gamesComponent to GamesComponent::class.java)
        // A method matches when it takes no arguments, declares a return type assignable to type,
        // and that return type is not Object; it is invoked on its graph.
        return graphs.firstNotNullOfOrNull { (graph, api) ->
            api.methods.firstOrNull { it.parameterCount == 0 && type.isAssignableFrom(it.returnType) && it.returnType != Any::class.java }
                    ?.invoke(graph)
        }?.also {
            // the params their screens hand them before the model is made
            when (it) {
                is RewardPresenter -> it.init(GiftData("amazon", 5, "Amazon", null, 10000))
                is StartGamePresenter -> it.status = game
                is ResultPresenter -> it.param = ResultActivity.Params(game, "g1", GameOutcome(1, "win", 50), "You won")
            }
            (it as? BaseViewModel<*>)?.initModel(null)
        }
    }

    /**
     * Fixed values for the setter types the bindings use, e.g. 1200L for long and 3 for int. For
     * GiftViewHolder it builds a freshly inflated gift cell with its own presenter whose model is
     * made.
     */
    private fun value(type: Class<*>): Any? = when (type) {
        String::class.java -> "Title"
        java.lang.Long.TYPE -> 1200L
        Integer.TYPE -> 3
        android.graphics.drawable.Drawable::class.java -> ColorDrawable(0xff336699.toInt())
        View.OnClickListener::class.java -> View.OnClickListener { }
        DirectOffer::class.java -> DirectOffer("1", "Play Words", null, "http://o/1", "Install and launch", 300, DirectOffer.Type.APP, "mobave")
        GameStatus::class.java -> game
        MissionTaskStatus::class.java -> MissionTaskStatus(1, 3)
        MissionStatus::class.java -> MissionStatus(MissionTaskStatus(1, 3), MissionTaskStatus(0, 1), MissionTaskStatus(2, 5), 0, 1000)
        GiftViewHolder::class.java -> GiftViewHolder(inflate(GiftCellBinding::class.java), app.component.giftPresenter().apply { initModel(null) })
        else -> presenter(type)
                ?: type.constructors.firstOrNull { it.parameterTypes.contentEquals(arrayOf(ViewGroup::class.java)) }?.newInstance(parent)
                ?: type.getConstructor().newInstance()
    }

    @Test
    fun everyLayoutInflatesThroughItsBindingAndBindsWhatItDeclares() {
        val names = ("ActionbarLayout ActivityCaptcha ActivityCongrats ActivityContacts ActivityEarn ActivityMain ActivityProfile " +
                "ActivityReward ActivityWebview CollectLayout CrateView ErrorLoadingWrapper Game GiftCell GiftFragment MissionAd " +
                "MissionAdDetail MissionBonusBar MissionCounter MissionFragment MissionItem MissionSlidingBar TabBackground Tutorial " +
                "VideoFragment Welcome").split(" ").map { "me.almelix.databinding.${it}Binding" } +
                "FingerSpinner GameBannerSmall GameResult GameTitle ProgressBarWithIcon StartGame TrisBoard".split(" ")
                        .map { "com.weldavik.games.databinding.${it}Binding" }
        // 26 app bindings plus 7 games bindings; the count catches a name lost from the
        // space-split strings.
        assertEquals(33, names.size)
        for (name in names) {
            val cls = Class.forName(name)
            val binding = inflate(cls) as ViewDataBinding
            // Only setters the generated class declares itself, each with one argument, so setters
            // inherited from ViewDataBinding are skipped.
            for (setter in cls.declaredMethods.filter { it.name.startsWith("set") && it.name != "setVariable" && it.parameterCount == 1 }) {
                setter.invoke(binding, value(setter.parameterTypes[0]))
            }
            binding.executePendingBindings()
            // The class name is the failure message, naming the binding whose pass left work
            // pending.
            assertFalse(name, binding.hasPendingBindings())
        }
    }

    @Test
    fun aChangedCounterFieldReachesItsViewOnTheNextBindingPass() {
        val binding = MissionCounterBinding.inflate(inflater, parent, false)
        // The fields are set before binding, and the root's TextView children together read as
        // hh:mm:ss, e.g. 1, 2, 3 shows 01:02:03.
        val model = MissionModel().apply { hours.set(1); minutes.set(2); seconds.set(3) }
        binding.model = model
        binding.executePendingBindings()
        val root = binding.root as ViewGroup
        fun shown() = (0 until root.childCount).joinToString("") { (root.getChildAt(it) as TextView).text }
        assertEquals("01:02:03", shown())
        model.seconds.set(59)
        // The field has changed, but the views keep the old text until the next binding pass.
        assertEquals("01:02:03", shown())
        binding.executePendingBindings()
        assertEquals("01:02:59", shown())
    }

    @Test
    fun aGameCellBindsBeforeItsStatusIsSetWithNoName() {
        val binding = GameBinding.inflate(inflater, parent, false)
        binding.executePendingBindings()
        // With no status bound, the name view shows empty text rather than failing.
        assertEquals("", binding.name.text.toString())
    }
}
