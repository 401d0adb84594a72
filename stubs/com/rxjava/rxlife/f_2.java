// Stand-in for the request library's observable (not served by a registry): runs the request off
// the main thread and hands its result to the observer on the main thread, unless the owner of its
// scope was destroyed meanwhile.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class f_2<T> {
    private final Callable<T> request;
    private final h_2 scope;

    public f_2(Callable<T> request) {
        this(request, null);
    }

    private f_2(Callable<T> request, h_2 scope) {
        this.request = request;
        this.scope = scope;
    }

    /**
     * The same request, bound to the scope's owner.
     */
    public f_2<T> g(h_2 scope) {
        return new f_2<>(request, scope);
    }

    public void a(e.a.a.g.a<T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T value = request.call();
                main.post(() -> {
                    if (isLive()) {
                        observer.g(value);
                        observer.a();
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (isLive()) {
                        observer.onError(e);
                    }
                });
            }
        }).start();
    }

    private boolean isLive() {
        return scope == null || !scope.isDestroyed();
    }
}
