package com.belrorex.miexpenses.application.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ViewModel base class that provides access to the application singleton
 * and convenience helpers shared by all ViewModels.
 *
 * Background work runs on a small fixed {@link ExecutorService} that is
 * shut down when the ViewModel is cleared.
 */
public abstract class BaseViewModel extends ViewModel {

	/**
	 * All log lines from background tasks in this class and its subclasses use this tag.
	 */
	private static final String TAG = "BaseViewModel";

	// Small fixed pool shared by all operations of this ViewModel.
	private final ExecutorService executor = Executors.newFixedThreadPool(4);

	// Shared application state (selected entities, user, etc.)
	protected final ApplicationSingleton ss;

	public BaseViewModel(ApplicationSingleton ss) {
		this.ss = ss;
	}

	/**
	 * Convenience helper to post data into MutableLiveData safely
	 * from background threads.
	 */
	public <T> void postValue(MutableLiveData<T> target, T value) {
		// postValue hands the value to the main thread, so it can be called from any thread. If
		// several posts arrive before the main thread runs, only the last value is delivered.
		target.postValue(value);
	}

	/**
	 * Runs a task off the main thread on the ViewModel's executor.
	 */
	public void runInBackground(Runnable task) {
		// Every task is wrapped in runSafely, so an exception is logged instead of escaping to the
		// pool thread. After onCleared, execute rejects new tasks with RejectedExecutionException.
		executor.execute(() -> runSafely(task));
	}

	/**
	 * Runs a task and logs exceptions to avoid silent background failures.
	 */
	private static void runSafely(Runnable task) {
		try {
			task.run();
		} catch (Exception exc) {
			Log.e(TAG, "Background task error: " + exc.getMessage(), exc);
		}
	}

	/**
	 * shutdownNow interrupts running tasks; a task that ignores interruption keeps running and can
	 * still post values.
	 */
	@Override
	public void onCleared() {
		// Release threads when the ViewModel is destroyed.
		executor.shutdownNow();
	}

}
