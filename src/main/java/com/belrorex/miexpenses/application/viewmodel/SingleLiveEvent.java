/*
 * A MutableLiveData variant that hands each set or posted value to observers only once. setValue
 * and postValue raise a pending flag, and observe wraps the observer so that it forwards a change
 * only while that flag is set, clearing the flag as it does. call emits null as an event and,
 * because it uses setValue, must run on the main thread.
 */
package com.belrorex.miexpenses.application.viewmodel;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = "SingleLiveEvent";

    private final AtomicBoolean pending = new AtomicBoolean(false);

    public void call() {
        setValue(null);
    }

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        hasActiveObservers();
        // Deliver each set value only once
        super.observe(owner, t -> {
            // The flag is shared by all observers, so when several are attached only the first
            // wrapper to run receives the value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void postValue(T t) {
        pending.set(true);
        super.postValue(t);
    }

    @MainThread
    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }


}
