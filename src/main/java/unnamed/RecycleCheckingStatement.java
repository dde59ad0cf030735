/*
 * Guards a Statement so that each call checks two conditions before delegating. The owning pool
 * must not be marked recycled, and the caller must be on the thread that built this wrapper.
 * Either failure calls SqliteErrors.raise with code 21 and a message; the throw null after it runs
 * only if raise returns. The pool's recycled flag is read on every call, so recycling the pool
 * stops all wrappers that share it at once.
 */
package unnamed;

public final class RecycleCheckingStatement implements Statement {
    public final Statement delegate;
    /**
     * Thread id captured at construction, which binds the wrapper to that thread for its whole
     * life.
     */
    public final long ownerThreadId;
    /**
     * Shared with other wrappers; its recycled flag is read via get before every delegated call.
     */
    public final StatementPool pool;

    public RecycleCheckingStatement(StatementPool pool, Statement statement) {
        // Fails fast with a NullPointerException when the delegate is null, rather than on first
        // use.
        statement.getClass();
        this.pool = pool;
        this.delegate = statement;
        this.ownerThreadId = ThreadUtils.currentThreadId();
    }

    @Override
    public String getText(int i) {
        // The recycled check comes first, so a recycled statement used from another thread reports
        // recycled, not the wrong thread.
        if (this.pool.recycled.get()) {
            // Both guards pass the same code 21 and differ only in their message text.
            SqliteErrors.raise(21, "Statement is recycled");
            throw null;
        } else if (this.ownerThreadId != ThreadUtils.currentThreadId()) {
            SqliteErrors.raise(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            return this.delegate.getText(i);
        }
    }

    @Override
    public boolean step() {
        if (this.pool.recycled.get()) {
            SqliteErrors.raise(21, "Statement is recycled");
            throw null;
        } else if (this.ownerThreadId != ThreadUtils.currentThreadId()) {
            SqliteErrors.raise(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            return this.delegate.step();
        }
    }

    /**
     * Parameter index i is passed through unchanged, so its base is whatever the delegate expects.
     */
    @Override
    public void bindDouble(int i, double d) {
        if (this.pool.recycled.get()) {
            SqliteErrors.raise(21, "Statement is recycled");
            throw null;
        } else if (this.ownerThreadId != ThreadUtils.currentThreadId()) {
            SqliteErrors.raise(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            this.delegate.bindDouble(i, d);
        }
    }

    @Override
    public void close() {
        // Unlike the other methods, close wraps its work in a try block and rethrows any exception
        // unwrapped, including checked ones from delegate.close. Closing after recycle or from
        // another thread still raises instead of returning quietly.
        try {
            if (this.pool.recycled.get()) {
                SqliteErrors.raise(21, "Statement is recycled");
                throw null;
            } else if (this.ownerThreadId != ThreadUtils.currentThreadId()) {
                SqliteErrors.raise(21, "Attempted to use statement on a different thread");
                throw null;
            } else {
                this.delegate.close();
            }
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void bindLong(int i, long j) {
        if (this.pool.recycled.get()) {
            SqliteErrors.raise(21, "Statement is recycled");
            throw null;
        } else if (this.ownerThreadId != ThreadUtils.currentThreadId()) {
            SqliteErrors.raise(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            this.delegate.bindLong(i, j);
        }
    }

    @Override
    public void bindNull(int i) {
        if (this.pool.recycled.get()) {
            SqliteErrors.raise(21, "Statement is recycled");
            throw null;
        } else if (this.ownerThreadId != ThreadUtils.currentThreadId()) {
            SqliteErrors.raise(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            this.delegate.bindNull(i);
        }
    }

    @Override
    public int getColumnCount() {
        // Column metadata calls are also guarded; none of them is exempt from the thread and
        // recycle checks.
        if (this.pool.recycled.get()) {
            SqliteErrors.raise(21, "Statement is recycled");
            throw null;
        } else if (this.ownerThreadId != ThreadUtils.currentThreadId()) {
            SqliteErrors.raise(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            return this.delegate.getColumnCount();
        }
    }

    @Override
    public String getColumnName(int i) {
        if (this.pool.recycled.get()) {
            SqliteErrors.raise(21, "Statement is recycled");
            throw null;
        } else if (this.ownerThreadId != ThreadUtils.currentThreadId()) {
            SqliteErrors.raise(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            return this.delegate.getColumnName(i);
        }
    }

    @Override
    public double getDouble(int i) {
        if (this.pool.recycled.get()) {
            SqliteErrors.raise(21, "Statement is recycled");
            throw null;
        } else if (this.ownerThreadId != ThreadUtils.currentThreadId()) {
            SqliteErrors.raise(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            return this.delegate.getDouble(i);
        }
    }

    @Override
    public long getLong(int i) {
        if (this.pool.recycled.get()) {
            SqliteErrors.raise(21, "Statement is recycled");
            throw null;
        } else if (this.ownerThreadId != ThreadUtils.currentThreadId()) {
            SqliteErrors.raise(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            return this.delegate.getLong(i);
        }
    }

    @Override
    public boolean isNull(int i) {
        if (this.pool.recycled.get()) {
            SqliteErrors.raise(21, "Statement is recycled");
            throw null;
        } else if (this.ownerThreadId != ThreadUtils.currentThreadId()) {
            SqliteErrors.raise(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            return this.delegate.isNull(i);
        }
    }

    @Override
    public void reset() {
        // Reset is guarded too, so a statement cannot be prepared for reuse once the pool is
        // recycled or from a foreign thread.
        if (this.pool.recycled.get()) {
            SqliteErrors.raise(21, "Statement is recycled");
            throw null;
        } else if (this.ownerThreadId != ThreadUtils.currentThreadId()) {
            SqliteErrors.raise(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            this.delegate.reset();
        }
    }

    @Override
    public void bindText(int i, String str) {
        // Null text is rejected with a NullPointerException before either guard runs, so a null
        // value must be bound through bindNull.
        str.getClass();
        if (this.pool.recycled.get()) {
            SqliteErrors.raise(21, "Statement is recycled");
            throw null;
        } else if (this.ownerThreadId != ThreadUtils.currentThreadId()) {
            SqliteErrors.raise(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            this.delegate.bindText(i, str);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
