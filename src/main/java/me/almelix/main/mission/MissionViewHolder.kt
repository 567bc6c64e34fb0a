package me.almelix.main.mission

import android.a.i
import android.a.j
import android.animation.ObjectAnimator
import android.support.v4.app.FragmentActivity
import android.view.View
import android.view.ViewGroup

import com.weldavik.recycle.DbBaseViewHolder

import io.reactivex.a.b.a_2
import io.reactivex.b.b_2
import io.reactivex.b.c_2

import java.util.Random

import kotlin.f_2

import me.almelix.R
import me.almelix.databinding.CrateViewBinding
import me.almelix.services.ads.AdService

class MissionViewHolder(parent: ViewGroup)
    : DbBaseViewHolder<CrateViewBinding, f_2<AdService, MissionGraphic>>(parent, CrateViewBinding::inflate) {

    val service = j<AdService>()
    val graphic = j<MissionGraphic>()
    val ready = i()
    private val slidingTranslationY: Int
    private val animator: ObjectAnimator

    var disposable: b_2 = c_2.a()

    init {
        binding.viewHolder = this
        val displayMetrics = binding.root.resources
        slidingTranslationY = displayMetrics.getDimensionPixelSize(R.dimen.crate_sliding_animation_translation_y)
        val dimensionPixelSize = displayMetrics.getDimensionPixelSize(R.dimen.crate_animation_translation_y)
        animator = ObjectAnimator.ofFloat(binding.crate, View.TRANSLATION_Y, 0f, dimensionPixelSize.toFloat()).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            // Between 1000 and 1099 ms, so crates side by side do not bob in step.
            duration = ((Random().nextInt(100) + 1000).toLong())
        }
    }

    override fun update(binding: CrateViewBinding, item: f_2<AdService, MissionGraphic>, payloads: List<Any>) {
        val service = item.c()
        val graphic = item.d()
        this.graphic.a(graphic)
        val b = service.ready.a()
        ready.a(b)
        // The bobbing animation is ended before the new state is applied, so a recycled holder
        // does not keep moving for its previous item.
        animator.end()
        if (b) {
            binding.sliding.setTranslationY(0f)
            animator.start()
        } else {
            binding.sliding.setImageResource(this.graphic.a().slidingImageRes)
            binding.sliding.setTranslationY(slidingTranslationY.toFloat())
            binding.crate.setTranslationY(0f)
        }
        // The ready subscription of the previous item is dropped first, so an older service cannot
        // change this holder after rebinding.
        disposable.dispose()
        disposable = service.ready.observeOn(a_2.a()).subscribe {
            // Acts only on a real change, because the current value was already applied
            // synchronously above and would otherwise restart the slide.
            if (it != ready.a()) {
                ready.a(it)
                if (it) {
                    binding.sliding.setImageResource(this.graphic.a().slidingCoinsImageRes)
                    // The bobbing starts only after the slide-in has finished, so the two
                    // translations do not overlap.
                    binding.sliding.animate().translationY(0F).withEndAction {
                        animator.start()
                    }
                }
            }
        }
        this.service.a(service)
        binding.executePendingBindings()
    }

    fun itemClicked() {
        binding.sliding.setImageResource(graphic.a().slidingCoinsImageRes)
        animator.cancel();
        // The crate settles, then the sliding image leaves, and only then the service opens, so
        // the click runs after both animations end.
        binding.crate.animate().translationY(0F).withEndAction {
            binding.sliding.animate().translationY(slidingTranslationY.toFloat()).withEndAction {
                service.a().clicked(binding.root.context as FragmentActivity, false)
            }
        }
    }
}
