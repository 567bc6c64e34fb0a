/*
 * Exposes bindable earned coins and whether the button is enabled.
 */
package me.almelix.earn

import android.databinding.ObservableBoolean
import android.databinding.ObservableLong

interface CollectBasePresenter {

  val earnedCoins: ObservableLong

  val buttonEnabled: ObservableBoolean
}
