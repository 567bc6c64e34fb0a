/*
 * Binds one ad service and its mission graphic to a crate cell and animates the cell by the
 * service's readiness. A ready crate bobs up and down on a looping animator, while a crate that
 * isn't ready rests with its sliding image pushed down by slidingTranslationY. update resets the
 * animator, applies the current state and moves its subscription to the new service's ready
 * stream, so a later change to ready slides the coins image in. itemClicked plays a closing
 * animation before passing the click to the service.
 */
package me.almelix.main.mission

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.animation.ObjectAnimator
import android.support.v4.app.FragmentActivity
import android.view.View
import android.view.ViewGroup

import com.weldavik.recycle.DbBaseViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.Random

import kotlin.Pair

import me.almelix.R
import me.almelix.databinding.CrateViewBinding
import me.almelix.services.ads.AdService

class MissionViewHolder(parent: ViewGroup)
    : DbBaseViewHolder<Pair<AdService, MissionGraphic>, CrateViewBinding>(parent, CrateViewBinding::inflate) {

    val service = ObservableField<AdService>()
    val graphic = ObservableField<MissionGraphic>()
    val ready = ObservableBoolean()
    private val slidingTranslationY: Int
    private val animator: ObjectAnimator

    /**
     * Subscription to the bound service's ready stream; replaced on each update so a recycled
     * holder stops reacting to its previous service.
     */
    var disposable: Disposable = Disposables.empty()

    init {
        // Lets the layout bind to service, graphic and ready through this holder.
        binding.viewHolder = this
        val resources = binding.root.resources
        slidingTranslationY = resources.getDimensionPixelSize(R.dimen.crate_sliding_animation_translation_y)
        val crateTranslationY = resources.getDimensionPixelSize(R.dimen.crate_animation_translation_y)
        // Loops the crate between rest and crateTranslationY, reversing each time, with a random
        // duration from 1000 to 1099 ms per holder.
        animator = ObjectAnimator.ofFloat(binding.crate, View.TRANSLATION_Y, 0f, crateTranslationY.toFloat()).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            duration = ((Random().nextInt(100) + 1000).toLong())
        }
    }

    override fun update(binding: CrateViewBinding, item: Pair<AdService, MissionGraphic>, payloads: List<Any>) {
        val service = item.first
        val graphic = item.second
        this.graphic.set(graphic)
        // Requires the ready stream to already hold a value; the non-null assertion throws
        // otherwise.
        val isReady = service.ready.value!!
        ready.set(isReady)
        // Ending the animator first clears any bob left over from the item this holder showed
        // before.
        animator.end()
        if (isReady) {
            binding.sliding.setTranslationY(0f)
            animator.start()
        } else {
            binding.sliding.setImageResource(this.graphic.get().slidingImageRes)
            binding.sliding.setTranslationY(slidingTranslationY.toFloat())
            binding.crate.setTranslationY(0f)
        }
        disposable.dispose()
        disposable = service.ready.observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Only a change from the shown state acts: going not-ready just updates the flag,
            // while going ready swaps in the coins image, slides it up to rest and starts the bob
            // once the slide ends.
            if (it != ready.get()) {
                ready.set(it)
                if (it) {
                    binding.sliding.setImageResource(this.graphic.get().slidingCoinsImageRes)
                    binding.sliding.animate().translationY(0F).withEndAction {
                        animator.start()
                    }
                }
            }
        }
        this.service.set(service)
        binding.executePendingBindings()
    }

    fun itemClicked() {
        binding.sliding.setImageResource(graphic.get().slidingCoinsImageRes)
        animator.cancel();
        // The steps chain through end actions: the crate settles at rest, then the sliding image
        // drops out of view, and only then is clicked called with the host context, which must be
        // a FragmentActivity for the cast to succeed.
        binding.crate.animate().translationY(0F).withEndAction {
            binding.sliding.animate().translationY(slidingTranslationY.toFloat()).withEndAction {
                service.get().clicked(binding.root.context as FragmentActivity, false)
            }
        }
    }
}
