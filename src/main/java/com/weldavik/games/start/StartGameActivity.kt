/*
 * Hosts the start screen for one game: the activity reads the GameStatus from its launch intent,
 * gets a StartGamePresenter that holds that status, binds both into the inflated layout and wraps
 * it in the game layout manager's error/loading container. The presenter's model is restored from
 * and saved to the instance-state bundle. An ad is rendered each time the screen resumes and its
 * subscription is disposed on pause.
 */
package com.weldavik.games.start

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import com.google.firebase.perf.metrics.AppStartTrace
import com.weldavik.games.data.GameStatus
import com.weldavik.games.databinding.StartGameBinding
import com.weldavik.games.getGamesComponent
import com.weldavik.launcher.ContextLauncher
import com.weldavik.launcher.getParam
import com.weldavik.lib.mvp.BaseActivity
import com.weldavik.lib.mvp.ErrorLoadingData
import com.weldavik.lib.mvp.ErrorLoadingWrapper
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class StartGameActivity : BaseActivity() {
    companion object {
        val launcher: ContextLauncher<GameStatus, StartGameActivity> =
            ContextLauncher(StartGameActivity::class.java) { }
    }

    /**
     * Created on first access from lifecycle callbacks on the main thread, so no lazy locking is
     * used; the factory runs only when the ViewModel store has no presenter yet, so status is read
     * from the intent once and kept across configuration changes.
     */
    val presenter: StartGamePresenter by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, object: ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(aClass: Class<T>): T {
                val startGamePresenter = getGamesComponent(this@StartGameActivity).startGamePresenter()
                startGamePresenter.status = launcher.getParam(intent)
                return startGamePresenter as T
            }
        }).get(StartGamePresenter::class.java)
    }

    val gameLayoutManager by lazy {
        getGamesComponent(this@StartGameActivity).gameLayoutManager()
    }

    /**
     * Starts empty so onPause can always call dispose without a null check; onResume replaces it
     * each time.
     */
    private var disposable: Disposable = Disposables.empty()

    override fun onCreate(savedInstanceState: Bundle?) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.weldavik.games.start.StartGameActivity")
        super.onCreate(savedInstanceState)
        // Must run before the layout is wrapped and bound, because the binding and the wrapper
        // read the presenter's model.
        presenter.initModel(savedInstanceState)
        val dataBinding =  StartGameBinding.inflate(layoutInflater)
        // wrapLayout is overridden below to delegate to the game layout manager.
        setContentView(wrapLayout(presenter, dataBinding.root))
        dataBinding.presenter = presenter
        dataBinding.gameStatus = launcher.getParam(intent)

        presenter.observe(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.save(outState)
    }

    override fun createErrorLoadingWrapper(presenter: ErrorLoadingData): ViewGroup {
        return gameLayoutManager.createErrorLoadingWrapper(this, presenter)
    }

    override fun wrapLayout(presenter: ErrorLoadingData, root: View): View {
        // A fresh wrapper is assigned on every call before delegating.
        errorLoadingWrapper = ErrorLoadingWrapper()
        return gameLayoutManager.wrapLayout(this, errorLoadingWrapper, presenter, root)
    }

    override fun onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.weldavik.games.start.StartGameActivity")
        super.onResume()
        // Paired with the dispose in onPause, so each ad subscription lives only while the
        // activity is resumed.
        disposable = gameLayoutManager.renderAd(this)

    }

    override fun onPause() {
        super.onPause()
        disposable.dispose()
    }

    override fun onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.weldavik.games.start.StartGameActivity")
        super.onStart()
    }
}
