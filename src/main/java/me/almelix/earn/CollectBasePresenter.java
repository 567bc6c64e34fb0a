package me.almelix.earn;

import android.a.i;
import android.a.m;

/**
 * Shared contract for presenters on collect screens: the coin total and button state are exposed
 * as observables.
 */
public interface CollectBasePresenter {

  m getEarnedCoins();

  i getButtonEnabled();
}
