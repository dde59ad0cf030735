package unnamed;

/**
 * A task that has a time in milliseconds, a priority and an execute action.
 */
public interface Task2 extends SqlStatementBinder {
    long getTimeMillis();

    void execute();

    int getPriority();
}
