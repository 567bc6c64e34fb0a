/*
 * Drives the mini games end to end under Robolectric against AppTest's backend: the start screen,
 * tic-tac-toe, the finger spinner, solitaire and the result screen. status logs in, stores the
 * token and reads a game's status from games/list; params also starts a match, which gives the
 * params a game screen is launched with. Tests launch activities with those params and act through
 * clicks or synthetic touches. They then check the Intent started next, its ResultActivity params,
 * and the attempts and coins the backend records.
 */
package com.weldavik.games

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import com.badlogic.gdx.Gdx
import com.weldavik.games.data.GameMatch
import com.weldavik.games.data.GameStatus
import com.weldavik.games.data.GameStatusResponse
import com.weldavik.games.databinding.GameResultBinding
import com.weldavik.games.fingerspinner.FingerSpinnerActivity
import com.weldavik.games.result.ResultActivity
import com.weldavik.games.solitaire.SolitaireActivity
import com.weldavik.games.solitaire.core.Card
import com.weldavik.games.solitaire.core.Klondike
import com.weldavik.games.solitaire.core.Solitaire
import com.weldavik.games.start.StartGameActivity
import com.weldavik.games.tris.CellStatus.CIRCLE
import com.weldavik.games.tris.CellStatus.EMPTY
import com.weldavik.games.tris.CellStatus.X
import com.weldavik.games.tris.TrisActivity
import com.weldavik.games.tris.TrisBoard
import com.weldavik.games.tris.TrisPresenter
import com.weldavik.launcher.PARAM
import com.weldavik.launcher.setParam
import me.almelix.injection.component
import me.almelix.testing.AppTest
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GamesTest : AppTest() {

    private val component get() = app.component
    /**
     * The backend's user is found by the device id the app logs in with.
     */
    private val user get() = backend.userFor(component.deviceInfoHelper().deviceId)

    /**
     * Makes a raw request that carries the stored token. Setting doOutput for a body turns the
     * request into a POST of that JSON.
     */
    private fun call(path: String, body: String? = null) = URL(backend.baseUrl() + path).openConnection().apply {
        setRequestProperty("Authorization", "Token " + component.tokenHolder().token)
        setRequestProperty("Content-Type", "application/json")
        body?.let { doOutput = true; outputStream.write(it.toByteArray()) }
    }.getInputStream().reader().readText()

    /** Logs in and reads the game's status from games/list, as the Missions list gets it. */
    private fun status(name: String): GameStatus {
        // Logs in with the device's credentials and updates TokenHolder, so call sends the new
        // token.
        val login = component.networkService().loginRequest(component.deviceInfoHelper().deviceId, component.deviceInfoHelper().password, null).blockingGet()
        component.tokenHolder().update(login.token, login.id)
        // first throws NoSuchElementException if games/list has no game of that name.
        return component.gson().fromJson(call("api/v1/games/list/"), GameStatusResponse::class.java).games.first { it.name == name }
    }

    /** A match started on the stand-in, in the params the start screen hands to the game. */
    private fun params(name: String) = status(name).let {
        // Starting the match through games/start uses one attempt, which is why the result test
        // later expects 4 left.
        GameActivity.Params(it, component.gson().fromJson(call("api/v1/games/start/", "{\"game\":\"$name\"}"), GameMatch::class.java))
    }

    /**
     * Every view of a hierarchy, depth first, each parent before its children.
     */
    private fun views(v: View): Sequence<View> =
        sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * The ResultActivity params that the next started activity's intent carries under PARAM.
     */
    private fun startedResult() = nextStarted().getParcelableExtra<ResultActivity.Params>(PARAM)!!

    /**
     * Launches the start screen for a status and waits until the attempts-left text appears.
     */
    private fun startScreen(status: GameStatus, left: String) =
        launch(StartGameActivity::class.java, StartGameActivity.launcher.intent(app) { setParam(status) }).get()
            .also { idleUntil { left in shownTexts(it) } }

    @Test
    fun startPlaysAMatchAndOpensTheGameOfTheStatus() {
        // A fresh fidgetspinner status shows 5 attempts. Play takes one on the backend, leaving 4,
        // and finishes the start screen.
        val start = startScreen(status("fidgetspinner"), "5")
        assertTrue(app.getString(R.string.space_spinner) in shownTexts(start))
        clickText(start, app.getString(R.string.play))
        val game = nextStarted()
        assertEquals(FingerSpinnerActivity::class.java.name, game.component!!.className)
        assertEquals(4, backend.gameLeft(user, "fidgetspinner"))
        assertTrue(start.isFinishing)
    }

    @Test
    fun startWithNoAttemptsLeftShowsNoAttemptsAndStartsNothing() {
        // With 0 attempts left, Play only shows the message and never calls games/start.
        backend.setGameLeft(user, "tris", 0)
        val start = startScreen(status("tris"), "0")
        clickText(start, app.getString(R.string.play))
        idleUntil { app.getString(R.string.no_attempts) in shownTexts(start) }
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(backend.requests().none { it.path == "api/v1/games/start/" })
    }

    private fun trisCells(params: GameActivity.Params): Pair<TrisActivity, List<ImageView>> {
        val tris = launch(TrisActivity::class.java, TrisActivity.launcher.intent(app) { setParam(params) }).get()
        // The nine cells are the children of the window's first GridLayout, indexed 0 to 8 row by
        // row, as the board's cells are.
        val cells = views(tris.window.decorView).filterIsInstance<GridLayout>().first().let { g -> List(9) { g.getChildAt(it) as ImageView } }
        // Taps have no effect until the cells have their listeners, so the test waits for them.
        idleUntil { cells[0].hasOnClickListeners() }
        return tris to cells
    }

    @Test
    fun trisTapsPlayXAndAWinOpensResultWithTheWinOutcome() {
        val params = params("tris")
        val (tris, cells) = trisCells(params)
        // the CPU's reply to X's second move is random: start from the board after one such reply
        ViewModelProviders.of(tris).get(TrisPresenter::class.java).board =
            TrisBoard.create(X, EMPTY, CIRCLE, EMPTY, CIRCLE, EMPTY, EMPTY, EMPTY, X)
        cells[6].performClick()                 // blocks O's line and threatens two
        idleUntil { cells[7].drawable != null } // O blocks the first, a second later
        // Cell 3 completes X's column 0, 3, 6, the threat that O's block at 7 left open.
        cells[3].performClick()
        val result = startedResult()
        // Outcome index 2 is the win; the loss test expects index 0.
        assertEquals(params.gameStatus.outcomes[2], result.outcome)
        assertEquals(app.getString(R.string.congratulations), result.message)
        assertTrue(tris.isFinishing)
    }

    @Test
    fun trisCpuTakesTheCentreBlocksThenCompletesItsLineAndItsWinIsTheLoss() {
        val params = params("tris")
        val cells = trisCells(params).second
        // X takes 0 and the CPU the centre 4; X takes 1 and the CPU blocks at 2. The CPU now holds
        // 2 and 4, so after X plays 8 it completes the diagonal at 6.
        for ((x, o) in listOf(0 to 4, 1 to 2)) {
            cells[x].performClick()
            idleUntil { cells[o].drawable != null }
        }
        cells[8].performClick()
        val result = startedResult()
        // Cell 6 holds the CPU's winning mark.
        assertNotNull(cells[6].drawable)
        assertEquals(params.gameStatus.outcomes[0], result.outcome)
        assertEquals(app.getString(R.string.you_lose), result.message)
    }

    /** Swipes [pixels] right over [millis] on the spinner's touch area and lets the spin run out, [spins] shown. */
    private fun spinnerResult(pixels: Float, millis: Long, spins: Int): ResultActivity.Params {
        val spinner = launch(FingerSpinnerActivity::class.java, FingerSpinnerActivity.launcher.intent(app) { setParam(params("fidgetspinner")) }).get()
        val area = spinner.findViewById<View>(R.id.bottom_half)
        for (step in 0..5) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 5 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Integer division sets the times, so with millis 10 the six events fall at 0, 2, 5,
            // 7, 10 and 10. With 600 pixels, x is then 10, 130, 310, 430, 610 and 610, and the up
            // event repeats the last position.
            val at = millis * minOf(step, 4) / 4
            MotionEvent.obtain(0, at, action, 10 + pixels * at / millis, 50f, 0).apply { area.dispatchTouchEvent(this) }.recycle()
        }
        // The swipe has registered once the text reads 4 swipes left.
        idleUntil { app.getString(R.string.swipes_left, 4) in shownTexts(spinner) }
        // Advances the main looper in 15 ms steps, pixels*1000/millis/15 of them plus 10. For
        // example, 600 px over 10 ms gives 4000 + 10 steps, about 60 s; 100 px over 100 ms gives
        // 66 + 10 steps, about 1.1 s.
        repeat((pixels * 1000 / millis / 15).toInt() + 10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15)) }
        return startedResult().also { assertTrue(app.getString(R.string.spins, spins) in shownTexts(spinner)) }
    }

    @Test
    fun spinnerFastSwipePassesTheGoalAndWinsASlowOneRunsOutAndLoses() {
        // 60000 dp/s: 600 + 30000 degrees, 85 spins; 1000 dp/s: 100 + 500 degrees, 1 spin
        assertEquals("win", spinnerResult(600f, 10, 85).outcome.type)
        // A slow swipe, 100 px over 100 ms, shows 1 spin and loses with the loss message.
        val lost = spinnerResult(100f, 100, 1)
        assertEquals("lose", lost.outcome.type)
        assertEquals(app.getString(R.string.you_lose), lost.message)
    }

    @Test
    fun solitaireTouchesFinishANearlyWonDealAndTheEndOpensResultOnce() {
        val params = params("solitaire")
        val activity = launch(SolitaireActivity::class.java, SolitaireActivity.launcher.intent(app) { setParam(params) }).get()
        // The game view is the first child of the content root's first child.
        val view = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0)
        // Touches are sent only after layout and after the game's input processor is set.
        idleUntil { view.width > 0 && Gdx.input.inputProcessor != null }
        val game = Gdx.app.applicationListener as Solitaire
        // every card on the foundations but the kings: two in the tableau, one in the stock, one on the waste
        game.game = Klondike().apply {
            (listOf(stock, waste) + foundations + tableau).forEach { it.clear() }
            // Each suit's foundation, at the suit's index, gets ace to queen face up.
            foundations.forEachIndexed { suit, pile -> (1..12).forEach { pile.add(Card(suit, it, true)) } }
            tableau[2].add(Card(0, 13, true))
            tableau[5].add(Card(1, 13, true))
            // This king is face down in the stock and turns up only when drawn.
            stock.add(Card(2, 13))
            waste.add(Card(3, 13, true))
        }
        fun drag(from: Pair<Float, Float>, to: Pair<Float, Float> = from) = listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_UP to to)
            .forEach { (action, p) -> MotionEvent.obtain(0, 0, action, p.first, p.second, 0).apply { view.dispatchTouchEvent(this) }.recycle() }
        drag(game.tableauPoint(2, 0), game.topRowPoint(4))  // another suit's foundation: refused
        assertEquals(1, game.game.tableau[2].size)
        // The suit-0 king goes home here, while top-row point 4 refused it above.
        drag(game.tableauPoint(2, 0), game.topRowPoint(3))
        drag(game.topRowPoint(1))                            // a tap sends the waste's king home
        drag(game.topRowPoint(0))                            // draws the last king
        // A tap sends tableau pile 5's king home. Three kings are now on the foundations and the
        // fourth is on the waste, so no result starts yet.
        drag(game.tableauPoint(5, 0))
        assertNull(shadowOf(app).nextStartedActivity)
        drag(game.topRowPoint(1))
        val result = startedResult()
        assertEquals(params.gameStatus.outcomes[0], result.outcome)
        assertEquals(app.getString(R.string.congratulations), result.message)
        assertTrue(activity.isFinishing)
        // A tap after the win starts no second ResultActivity.
        drag(game.topRowPoint(3))
        idleUntil { true }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    private fun resultOfAWonTris() = params("tris").let {
        launch(ResultActivity::class.java, ResultActivity.launcher.intent(app) {
            // The params a tris win hands to the result screen, for the match just started.
            setParam(ResultActivity.Params(it.gameStatus, it.match.id, it.gameStatus.outcomes[2], app.getString(R.string.congratulations)))
        }).get()
    }

    @Test
    fun resultEndsTheMatchCreditsItsCoinsAndCloseReturnsToStartWithTheNewAttempts() {
        val coins = backend.coins(user)
        val result = resultOfAWonTris()
        // The win credits 50 coins, shown together with the congratulations text.
        idleUntil { shownTexts(result).containsAll(listOf(app.getString(R.string.congratulations), app.getString(R.string.coins_param, 50))) }
        views(result.window.decorView).firstNotNullOf { DataBindingUtil.getBinding<GameResultBinding>(it) }.close.performClick()
        val start = nextStarted()   // once the server has answered
        assertEquals(coins + 50, backend.coins(user))
        // The win is reported to games/end as outcome 3, once only.
        assertTrue(backend.requests().single { it.path == "api/v1/games/end/" }.body.contains("\"outcome\":3"))
        assertTrue(backend.requests().any { it.path == "api/v1/coins/" } && result.isFinishing)
        // The start screen reopened with the returned status shows 4 attempts, since the match
        // taken by params used one.
        startScreen(start.getParcelableExtra(PARAM)!!, "4")
    }

    @Test
    fun resultHoldsBackWhileTheEndFailsAndAfterRetryBackReturnsToStart() {
        // The first games/end call fails, so the result screen shows the connection error.
        backend.failNext("api/v1/games/end/")
        val result = resultOfAWonTris()
        idleUntil { app.getString(com.weldavik.lib.R.string.connection_error_message) in shownTexts(result) }
        // Back does nothing while the match end has not gone through.
        result.onBackPressed()
        assertFalse(result.isFinishing)
        clickText(result, app.getString(com.weldavik.lib.R.string.retry))
        // Retry ends the match, after which the coins are fetched; back then opens the start
        // screen.
        idleUntil { backend.requests().any { it.path == "api/v1/coins/" } }
        result.onBackPressed()
        assertEquals(StartGameActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(result.isFinishing)
    }
}
