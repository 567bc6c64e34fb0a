// Stand-in for android.viewbinding.ViewBinding (the one interface of com.android.databinding:viewbinding, not served),
// which the served data binding 9.3.2 ViewDataBinding implements.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
