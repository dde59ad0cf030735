package com.belrorex.miexpenses.application.util;

import com.belrorex.miexpenses.application.exceptions.DataAccessException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs database work on one thread, in the order it is handed in.
 */
public class DbExecutor {
    private static volatile Thread dbThread;
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "db-executor");
        thread.setDaemon(true);
        dbThread = thread;
        return thread;
    });

    /** Runs the call on the database thread and waits for its result. */
    public static <T> T execute(Callable<T> callable) {
        try {
            if (Thread.currentThread() == dbThread) {
                return callable.call();
            }
            return executor.submit(callable).get();
        } catch (ExecutionException e) {
            throw new DataAccessException("Database call failed", e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new DataAccessException("Database call interrupted", e);
        } catch (Exception e) {
            throw new DataAccessException("Database call failed", e);
        }
    }

    /** Hands the work to the database thread without waiting for it. */
    public static void executeVoid(Runnable runnable) {
        if (Thread.currentThread() == dbThread) {
            runnable.run();
        } else {
            executor.execute(runnable);
        }
    }
}
