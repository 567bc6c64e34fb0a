// Stand-in for android.arch.lifecycle.LiveData (not served): holds the latest value and hands it to its observers.
// An observer bound to a LifecycleOwner gets values only while the owner is at least STARTED, gets the latest value
// it missed when the owner becomes active again, and is removed when the owner is DESTROYED; an observeForever
// observer is always active. setValue runs on the main thread; postValue hands the value to the main thread, where
// only the last value posted before it runs is set.
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {

    private static final Object NOT_SET = new Object();

    private final Map<Observer<T>, ObserverWrapper> observers = new LinkedHashMap<>();
    private Object data = NOT_SET;
    private int version = -1;
    private boolean dispatching;
    private boolean dispatchInvalidated;

    private final Object postLock = new Object();
    private Object pendingData = NOT_SET;

    @SuppressWarnings("unchecked")
    private final Runnable postValueRunnable = () -> {
        Object newValue;
        synchronized (postLock) {
            newValue = pendingData;
            pendingData = NOT_SET;
        }
        setValue((T) newValue);
    };

    public void observe(LifecycleOwner owner, Observer<T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        // Returns quietly for an observer already added, even under another owner; the library
        // throws IllegalArgumentException for a different owner.
        if (observers.containsKey(observer)) return;
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer);
        observers.put(observer, wrapper);
        // The owner's lifecycle brings the wrapper up to its current state at once.
        owner.getLifecycle().addObserver(wrapper);
    }

    public void observeForever(Observer<T> observer) {
        if (observers.containsKey(observer)) return;
        ObserverWrapper wrapper = new ObserverWrapper(observer);
        observers.put(observer, wrapper);
        wrapper.activeStateChanged(true);
    }

    public void removeObserver(Observer<T> observer) {
        ObserverWrapper removed = observers.remove(observer);
        if (removed == null) return;
        removed.detach();
        removed.activeStateChanged(false);
    }

    protected void postValue(T value) {
        boolean post;
        synchronized (postLock) {
            post = pendingData == NOT_SET;
            pendingData = value;
        }
        if (post) new Handler(Looper.getMainLooper()).post(postValueRunnable);
    }

    /**
     * No main-thread check here; the library's setValue throws IllegalStateException when called
     * off the main thread.
     */
    protected void setValue(T value) {
        version++;
        data = value;
        dispatchingValue(null);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }

    private void dispatchingValue(ObserverWrapper initiator) {
        if (dispatching) {
            // A value set by an observer during a dispatch restarts the dispatch with the new value.
            dispatchInvalidated = true;
            return;
        }
        dispatching = true;
        do {
            dispatchInvalidated = false;
            if (initiator != null) {
                considerNotify(initiator);
                initiator = null;
            } else {
                for (ObserverWrapper wrapper : new ArrayList<>(observers.values())) {
                    if (observers.get(wrapper.observer) == wrapper) considerNotify(wrapper);
                    if (dispatchInvalidated) break;
                }
            }
        } while (dispatchInvalidated);
        dispatching = false;
    }

    @SuppressWarnings("unchecked")
    private void considerNotify(ObserverWrapper wrapper) {
        if (!wrapper.active || wrapper.lastVersion >= version) return;
        wrapper.lastVersion = version;
        wrapper.observer.onChanged((T) data);
    }

    private class ObserverWrapper {
        final Observer<T> observer;
        boolean active;
        int lastVersion = -1;

        ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        void detach() {
        }

        void activeStateChanged(boolean newActive) {
            if (newActive == active) return;
            active = newActive;
            if (active) dispatchingValue(this);
        }
    }

    private class LifecycleBoundObserver extends ObserverWrapper implements GenericLifecycleObserver {
        final LifecycleOwner owner;

        LifecycleBoundObserver(LifecycleOwner owner, Observer<T> observer) {
            super(observer);
            this.owner = owner;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Lifecycle.State state = owner.getLifecycle().getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            activeStateChanged(state.isAtLeast(Lifecycle.State.STARTED));
        }

        @Override
        void detach() {
            owner.getLifecycle().removeObserver(this);
        }
    }
}
