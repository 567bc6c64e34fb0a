// Stand-in for android.arch.lifecycle.LiveDataReactiveStreams (not served): toPublisher turns a LiveData into a
// Reactive Streams Publisher that observes it for as long as the owner's lifecycle lets it (STARTED to STOPPED, until
// DESTROYED). A subscriber gets as many values as it requested; a value arriving while none is requested is kept (the
// latest one only) until it requests more. Observing and cancelling happen on the main thread.
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class LiveDataReactiveStreams {

    private LiveDataReactiveStreams() {
    }

    public static <T> Publisher<T> toPublisher(LifecycleOwner owner, LiveData<T> liveData) {
        return subscriber -> subscriber.onSubscribe(new LiveDataSubscription<>(subscriber, owner, liveData));
    }

    private static void onMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run();
        else new Handler(Looper.getMainLooper()).post(action);
    }

    private static final class LiveDataSubscription<T> implements Subscription, Observer<T> {
        private final Subscriber<? super T> subscriber;
        private final LifecycleOwner owner;
        private final LiveData<T> liveData;
        // Touched on the main thread only.
        private boolean observing;
        private boolean canceled;
        private long requested;
        private T latest;

        LiveDataSubscription(Subscriber<? super T> subscriber, LifecycleOwner owner, LiveData<T> liveData) {
            this.subscriber = subscriber;
            this.owner = owner;
            this.liveData = liveData;
        }

        @Override
        public void onChanged(T value) {
            if (canceled) return;
            if (requested > 0) {
                latest = null;
                requested--;
                subscriber.onNext(value);
            } else {
                latest = value;
            }
        }

        @Override
        public void request(long n) {
            onMainThread(() -> {
                if (canceled) return;
                if (n <= 0) {
                    cancel();
                    subscriber.onError(new IllegalArgumentException("Non-positive request"));
                    return;
                }
                requested = requested + n < 0 ? Long.MAX_VALUE : requested + n;
                if (!observing) {
                    observing = true;
                    liveData.observe(owner, this);
                } else if (latest != null) {
                    onChanged(latest);
                }
            });
        }

        @Override
        public void cancel() {
            onMainThread(() -> {
                if (canceled) return;
                canceled = true;
                if (observing) liveData.removeObserver(this);
                latest = null;
            });
        }
    }
}
