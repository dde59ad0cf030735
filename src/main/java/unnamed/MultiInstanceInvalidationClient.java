/*
 * Connects to an invalidation service for a named database and registers an observer for a fixed
 * set of tables. The constructor only prepares state and starts stopped. connect binds the
 * service, resolves the observed names to table ids through the shared tracker, and registers the
 * observer in the shared observer map. The map and the tracker's per-table counters are each
 * changed only while holding their own lock.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class MultiInstanceInvalidationClient {
    public int clientId;
    public final InvalidationConfig configuration;
    public final Context context;
    public final String name;
    public final ClientObserver observer;
    public final ObservedTables observedTableNames;
    public InvalidationService service;
    public final ServiceConnectionImpl serviceConnection;
    public final CoroutineScope scope;
    public final AtomicBoolean stopped;
    public final SignalChannel updateChannel;

    public MultiInstanceInvalidationClient(Context context, String name, InvalidationConfig configuration) {
        context.getClass();
        name.getClass();
        this.name = name;
        this.configuration = configuration;
        this.context = context.getApplicationContext();
        this.scope = configuration.coroutineScopeProvider.getCoroutineScope();
        // Starts as true; connect flips it to false, so only the first connect while it is true
        // does any work.
        this.stopped = new AtomicBoolean(true);
        this.updateChannel = new SignalChannel(0, BufferOverflow.SUSPEND);
        String[] tableNames = configuration.tableNames;
        this.observedTableNames = new ObservedTables(25, this, tableNames);
        this.observer = new ClientObserver(this);
        this.serviceConnection = new ServiceConnectionImpl(this);
    }

    public final void connect(Intent intent) {
        intent.getClass();
        AtomicBoolean stopped = this.stopped;
        int i = 0;
        if (stopped.compareAndSet(true, false)) {
            // Flag 1 is Context.BIND_AUTO_CREATE. The bind is requested before table ids are
            // resolved, so an unknown table name throws with the bind already requested and
            // stopped already false.
            this.context.bindService(intent, this.serviceConnection, 1);
            ObservedTables observedTables = this.observedTableNames;
            observedTables.getClass();
            InvalidationConfig configuration = this.configuration;
            Map observerMap = configuration.observerMap;
            TableObserverTracker tracker = configuration.tracker;
            String[] tableNames = (String[]) observedTables.tableNames;
            tracker.getClass();
            SetBuilder resolvedNames = new SetBuilder();
            // Names are matched in lower case; a name found in viewTables is replaced by its set
            // of underlying tables, otherwise it is kept as given.
            for (String tableName : tableNames) {
                HashMap viewTables = tracker.viewTables;
                String lowerName = tableName.toLowerCase(Locale.ROOT);
                lowerName.getClass();
                Set set = (Set) viewTables.get(lowerName);
                if (set != null) {
                    resolvedNames.addAll(set);
                } else {
                    resolvedNames.add(tableName);
                }
            }
            String[] names = (String[]) SetUtils.build(resolvedNames).toArray(new String[0]);
            int length = names.length;
            int[] tableIds = new int[length];
            for (int i2 = 0; i2 < length; i2++) {
                String tableName = names[i2];
                LinkedHashMap tableIdLookup = tracker.tableIdLookup;
                String lowerName = tableName.toLowerCase(Locale.ROOT);
                lowerName.getClass();
                Integer tableId = (Integer) tableIdLookup.get(lowerName);
                // Every resolved name must have an id; the first missing one aborts connect
                // through the exception helper, and nothing is registered.
                if (tableId == null) {
                    ThrowUtil.throwIllegalArgument("There is no table with name ".concat(tableName));
                    return;
                }
                tableIds[i2] = tableId;
            }
            ObserverWrapper observerWrapper = new ObserverWrapper(observedTables, tableIds, names);
            ReentrantLock lock = configuration.lock;
            lock.lock();
            ObserverWrapper previous;
            try {
                // Inserts the wrapper only if the key is absent; when the key is already present
                // the existing wrapper is returned, so previous is null only for a fresh
                // registration.
                previous = observerMap.containsKey(observedTables) ? (ObserverWrapper) MapUtils.getValue(observerMap, observedTables) : (ObserverWrapper) observerMap.put(observedTables, observerWrapper);
            } finally {
                lock.unlock();
            }
            // Only a fresh registration bumps the counts. For example, tableIds {3, 5} with
            // counts[3] = 0 and counts[5] = 2 become 1 and 3, and needsSync is set because table 3
            // went from 0 to 1.
            if (previous == null) {
                TableCounter counter = tracker.observedTableCounter;
                counter.getClass();
                ReentrantLock counterLock = (ReentrantLock) counter.lock;
                counterLock.lock();
                try {
                    for (; i < length; i++) {
                        int tableId = tableIds[i];
                        // the first observer of a table marks the counter for syncing
                        if (((long[]) counter.counts)[tableId]++ == 0L) {
                            counter.needsSync = true;
                        }
                    }
                } finally {
                    counterLock.unlock();
                }
                return;
            }
        }
    }
}
