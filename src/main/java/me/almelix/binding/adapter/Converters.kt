/*
 * Data-binding adapters that turn layout attributes into view behaviour: looping rotation, Lottie
 * playback, number and coin text, an IME send action, tutorial views gated by default shared
 * preferences, and Glide image loading. Each adapter acts only on the view it gets at bind time.
 */
package me.almelix.binding.adapter

import android.app.Activity
import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.databinding.BindingAdapter
import android.preference.PreferenceManager.getDefaultSharedPreferences
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide

import java.text.DecimalFormat

import me.almelix.services.offers.DirectOffer

/**
 * Enabling resets rotation to 0 and starts an endless half-turn loop; disabling cancels the
 * running animation, and a cancelled ViewPropertyAnimator skips its end action, so the loop stops.
 */
@BindingAdapter("animateRotation")
fun bindAnimateRotation(v: View, enabled: Boolean) {
    if (enabled) {
        v.setRotation(0f)
        animateRotation(v, -180)
    }
    else v.animate().cancel()
}

/**
 * Each step turns to an absolute angle over 800 ms, then recurses with 180 less: -180, -360, -540
 * and so on, so the view keeps spinning one way.
 */
private fun animateRotation(v: View, rotation: Int) {
    v.animate()
            .rotation(rotation.toFloat())
            .setDuration(800)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                // Ends the chain once the host activity is destroyed; a context that is not an
                // Activity never ends it here.
                if (!isDestroyed(v.context)) {
                    animateRotation(v, rotation - 180)
                }
            }
}

private fun isDestroyed(context: Context): Boolean {
    return context is Activity && context.isDestroyed
}
/**
 * Lottie binding adapter
 */
@BindingAdapter("lottieAnimation")
fun bindLottieAnimation(v: LottieAnimationView, enabled: Boolean) {
    if (enabled) {
        v.playAnimation()
    }
    else v.cancelAnimation()
}
/**
 * Handles conversion of digits to text
 */
@BindingAdapter("digits")
fun bindDigits(v: TextView, digits: Int) {
    // Pads to at least two digits: 5 becomes "05", while 12 and 123 stay as they are.
    v.text = DecimalFormat("00").format(digits)
}

@BindingAdapter("coinsAndTotal")
fun bindCoinsAndTotal(t: TextView, coins: Long, total: Long) {
    // Grouped thousands, e.g. coins 1234 and total 50000 give "1,234/50,000" in an English locale.
    val format = DecimalFormat("#,##0")
    t.text = format.format(coins) + "/" + format.format(total)
}

/**
 * Handles conversion of coins to text
 */
@BindingAdapter(value = ["coins", "currencySymbol"])
fun bindCoins(t: TextView, coins: Long, currencySymbol: Char) {
    t.text = formatCoins(coins, currencySymbol)
}

fun formatCoins(coins: Long, currencySymbol: Char): String {
    var text = DecimalFormat("#,##0").format(coins)
    // Zero coins give an empty string, the NUL char means no symbol, otherwise the symbol is
    // prefixed: 1500 with '$' gives "$1,500".
    text = when {
        coins == 0L -> ""
        currencySymbol == 0.toChar() -> text
        else -> currencySymbol + text
    }
    return text
}

/**
 * Handles the send action for [EditText]
 */
@BindingAdapter("sendAction")
fun bindSendAction(v: EditText, runnable: Runnable) {
    v.setOnEditorActionListener { _, action, _ ->
        return@setOnEditorActionListener if (action == EditorInfo.IME_ACTION_SEND) {
            runnable.run()
            val imm = v.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            true
        } else {
            false
        }
    }
}
@BindingAdapter("onClickTutorial")
fun bindTutorialVisible(v: View, key: String) {
    // A missing key counts as true, so the view shows until closeTutorialOnClick stores false.
    v.visibility =
            if (getDefaultSharedPreferences(v.context).getBoolean(key, true))
                VISIBLE
            else GONE
}

@BindingAdapter("closeTutorialOnClick")
fun bindcloseTutorialOnClick(v: View, key: String) {
    // Stores false so later binds of onClickTutorial hide the view, then hides the clicked view's
    // grandparent at once; the view must have a grandparent View or the cast fails.
    v.setOnClickListener {
        getDefaultSharedPreferences(it.context)
                .edit()
                .putBoolean(key, false)
                .apply()
        (v.parent.parent as View)
                .visibility = View.GONE
    }
}

/**
 * Handles image binding for remote urls
 */
@BindingAdapter("imageUrl")
fun bindImageUrl(view: ImageView, url: String?) {
    var fullUrl = url
    // Protocol-relative urls such as "//host/a.png" get an http: scheme; null passes to Glide
    // unchanged.
    if (fullUrl != null && fullUrl.startsWith("//")) {
        fullUrl = "http:$fullUrl"
    }
    Glide.with(view.context)
            .load(fullUrl)
            .into(view)
}

@BindingAdapter("offerImage")
fun bindOfferImage(view: ImageView, offer: DirectOffer?) {
    if (offer != null) {
        Glide.with(view.context)
                .load(offer.thumbGlide)
                .placeholder(offer.placeholder)
                .into(view)
    } else {
        // Resource 0 clears any image left from an earlier offer.
        view.setImageResource(0)
    }
}
