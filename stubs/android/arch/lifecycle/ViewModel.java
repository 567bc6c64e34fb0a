// Stand-in for android.arch.lifecycle.ViewModel (Architecture Components, not served): a screen's state holder kept in
// a ViewModelStore across configuration changes; onCleared runs when its store is cleared.
package android.arch.lifecycle;

public abstract class ViewModel {

    protected void onCleared() {
    }
}
