/*
 * Shows the congratulations layout through data binding, with no presenter. Its next handler,
 * taking a View, simply closes the screen. The launcher is built with no extra configuration.
 */
package me.almelix.congrats

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import com.weldavik.launcher.ContextLauncher
import me.almelix.R
import me.almelix.base.AlmeLixActivity

class CongratsActivity : AlmeLixActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_congrats)
    }

    companion object {
        val launcher = ContextLauncher<Any, CongratsActivity>(CongratsActivity::class.java) {}
    }

    fun next(view: View) {
        finish()
    }
}
