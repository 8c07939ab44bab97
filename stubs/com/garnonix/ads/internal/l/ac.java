// Stand-in for the ad SDK's runnable holding its owner weakly: a() is null once the owner is gone.
package com.garnonix.ads.internal.l;

import java.lang.ref.WeakReference;

public abstract class ac<T> implements Runnable {
    private final WeakReference<T> owner;

    public ac(T owner) {
        this.owner = new WeakReference<>(owner);
    }

    public T a() {
        return owner.get();
    }
}
