// Stand-in for android.arch.lifecycle.ViewModelStoreOwner (not served): what the served extensions' ViewModelStores and
// HolderFragment use to reach an owner's ViewModelStore.
package android.arch.lifecycle;

public interface ViewModelStoreOwner {

    ViewModelStore getViewModelStore();
}
