/*
 * Loads coins and gifts together for the gift tab. Both Singles run on io and are zipped, and the
 * pair is delivered on the main thread, where the list goes to LiveData and the balance to the
 * model. Each resume overwrites the stored disposable, so pause cancels only the latest load.
 */
package me.almelix.main.gift

import com.weldavik.mvvm.LiveDataDelegate
import com.weldavik.mvvm.Messages
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.Singles
import me.almelix.base.AlmeLixPresenter
import me.almelix.data.GiftData
import me.almelix.services.CoinsService
import me.almelix.services.GiftsService
import javax.inject.Inject

class GiftPresenter @Inject constructor(private val coinsService: CoinsService, private val giftsService: GiftsService,
                                        messages: Messages) : AlmeLixPresenter<GiftModel>(messages) {

    private var disposable: Disposable = Disposables.empty()

    val liveData = LiveDataDelegate(emptyList<GiftData>())
    /**
     * Delegated property: assigning gifts pushes the value into liveData, which GiftFragment
     * observes to rebuild the adapter.
     */
    var gifts by liveData

    fun resume() {
        disposable =
            Singles.zip(coinsService.getCoins().subscribeOn(Schedulers.io()),
                    giftsService.getGifts().subscribeOn(Schedulers.io())).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                            gifts = it.second
                            model.coins.set(it.first)
                    }, {
                        showError(it)
                    })
    }

    fun pause() {
        disposable.dispose()
    }

    override fun createModel() = GiftModel()
}
