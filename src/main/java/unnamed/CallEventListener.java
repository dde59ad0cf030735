/*
 * OkHttp event listener that times a call from callStart to callEnd or callFailed and logs the
 * elapsed milliseconds at debug level.
 */
package unnamed;

import android.util.Log;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Logs how long each REST call takes.
 */
public final class CallEventListener extends EventListener {
    private static final String TAG = "CallEventListener";
    /**
     * Holds one start time per instance, so the timings are per call only when each call gets its
     * own listener.
     */
    public long startTime;

    @Override
    public void callStart(Call call) {
        startTime = System.nanoTime();
    }

    @Override
    public void callEnd(Call call) {
        // Integer division of nanoseconds by 1,000,000, so 2,500,000 ns logs as 2 ms.
        Log.d(TAG, call.request().url() + " took " + (System.nanoTime() - startTime) / 1000000 + " ms");
    }

    @Override
    public void callFailed(Call call, java.io.IOException e) {
        Log.d(TAG, call.request().url() + " failed after " + (System.nanoTime() - startTime) / 1000000 + " ms", e);
    }
}
