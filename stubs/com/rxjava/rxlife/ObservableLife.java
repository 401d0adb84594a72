// Stand-in for the request library's life-bound observable (not served by a registry): hands each
// event to the observer unless the owner of its scope was destroyed meanwhile.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void subscribe(Observer<? super T> observer) {
        upstream.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T value) {
                if (isLive()) {
                    observer.onNext(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isLive()) {
                    observer.onError(e);
                }
            }

            @Override
            public void onComplete() {
                if (isLive()) {
                    observer.onComplete();
                }
            }
        });
    }

    /**
     * Late events are only dropped here; the upstream stays subscribed, unlike RxLife, which
     * disposes it when the owner is destroyed.
     */
    private boolean isLive() {
        return owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
