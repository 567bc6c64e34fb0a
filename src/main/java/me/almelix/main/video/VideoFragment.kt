/*
 * Inflates the video screen with data binding and gives the layout the presenter. It forwards
 * resume and pause to the presenter, so the presenter's per-second refresh runs only while the
 * fragment is resumed.
 */
package me.almelix.main.video

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import me.almelix.base.AlmeLixFragment
import me.almelix.databinding.VideoFragmentBinding
import me.almelix.injection.component

class VideoFragment : AlmeLixFragment() {
  /**
   * ViewModelProviders scopes the presenter to this fragment across configuration changes. The
   * factory ignores the requested class and always returns the component's presenter, hence the
   * unchecked cast; lazy NONE skips synchronization.
   */
  override val presenter: VideoPresenter by lazy(LazyThreadSafetyMode.NONE) {
    ViewModelProviders.of(this, object: ViewModelProvider.Factory {
      override fun <T : ViewModel> create(aClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return component.videoPresenter() as T
      }
    }).get(VideoPresenter::class.java)
  }
    
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    val binding = VideoFragmentBinding.inflate(inflater, container, false)
    binding.presenter = presenter
    return wrapLayout(presenter, binding.root)
  }

  override fun onResume() {
    super.onResume()
    
    // Starts the presenter's subscription that refreshes lives and the timer.
    presenter.resume()
  }

  override fun onPause() {
    super.onPause()
    
    // Clears that subscription so it does not tick while hidden.
    presenter.pause()
  }
}
