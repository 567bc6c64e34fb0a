/*
 * Hosts the contact form. It gets ContactsPresenter through ViewModelProviders with a factory that
 * pulls it from the injection component. It then inflates the binding, wraps its root with the
 * presenter, and hands the presenter to the layout.
 */
package me.almelix.contacts

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.weldavik.launcher.ContextLauncher
import me.almelix.base.AlmeLixActivity
import me.almelix.databinding.ActivityContactsBinding
import me.almelix.injection.getComponent

class ContactsActivity : AlmeLixActivity() {

    /**
     * Deferred because ViewModelProviders.of needs this activity. The factory runs only when the
     * store holds no presenter yet, so later reads reuse the stored one.
     */
    private val presenterLazy = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                // The factory ignores aClass and always returns a ContactsPresenter, hence the
                // unchecked cast.
                @Suppress("UNCHECKED_CAST")
                return getComponent(this@ContactsActivity).contactsPresenter() as T
            }
        }).get(ContactsPresenter::class.java)
    }

    override val presenter: ContactsPresenter
        get() = presenterLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityContactsBinding.inflate(layoutInflater)

        setContentView(wrapLayout(presenter, binding.root))

        // Set after the content view so layout expressions can reach the presenter.
        binding.presenter = presenter
    }

    companion object {
        val launcher = ContextLauncher<Any, ContactsActivity>(ContactsActivity::class.java) {}
    }
}
