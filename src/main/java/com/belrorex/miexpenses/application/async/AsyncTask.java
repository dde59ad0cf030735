/*
 * Runs a subclass's doInBackground on a shared thread pool, with its callbacks on the main thread.
 * execute stores the arguments and posts onPreExecute to the main looper, and that posted step
 * then submits the background work to the pool. The background result is posted back through the
 * main-thread handler and reaches onPostExecute through an unchecked cast to T.
 */
package com.belrorex.miexpenses.application.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.DispatchRunnable2;

public abstract class AsyncTask<T> {

   private static final Executor THREAD_POOL_EXECUTOR;
   private final Handler handler = new Handler(Looper.getMainLooper());
   private Object[] params;

   static {
      // The queue is unbounded, so tasks beyond the five core threads wait in the queue and the
      // maximum of 128 threads is not reached.
      THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
   }

   public static void deliverResult(AsyncTask task, Object o) {
      task.deliverPostExecute(o);
   }

   public static void runInBackground(AsyncTask task) {
      task.runBackgroundWork();
   }

   public void onPreExecute() {
   }

   private void onPreExecuteCompleted() {
      THREAD_POOL_EXECUTOR.execute(() -> runInBackground(this));
   }

   private void deliverPostExecute(Object o) {
      onPostExecute((T) o);
   }

   public abstract T doInBackground(Object... objArr);

   public void onPostExecute(T t) {
   }

   public void onProgressUpdate(Object... values) {
   }

   private void runBackgroundWork() {
      onBackgroundCompleted(doInBackground(params));
   }

   private void onBackgroundCompleted(T result) {
      handler.post(new DispatchRunnable2(2, this, result));
   }

   public final void execute(Object... objArr) {
      // The pool thread reads params only when the background step starts, so the arguments must
      // be stored before the post.
      params = objArr;
      handler.post(() -> {
         onPreExecute();
         onPreExecuteCompleted();
      });
   }
}
