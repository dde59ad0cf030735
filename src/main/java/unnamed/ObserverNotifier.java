/*
 * A function reference whose behaviour is fixed by functionId. With id 0 it takes a set of changed
 * table ids and snapshots the registered observers under the config lock. For each observer it
 * works out which of its table names were touched, then asks that observer's multi-instance client
 * to broadcast those names to the invalidation service. Any other id passes a Throwable to the
 * receiver's error handler. Both paths return the unit marker.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class ObserverNotifier extends FunctionReference implements Function1 {
   public final int functionId;

   public ObserverNotifier(int arity, Object receiver, Class owner, String name, String signature, int flags, int functionId) {
      super(arity, receiver, owner, name, signature, flags);
      this.functionId = functionId;
   }

   @Override
   public final Object invoke(Object value) {
      int functionId = this.functionId;
      SuspendMarker unit = SuspendMarker.UNIT;
      switch(functionId) {
         case 0: {
            Set tables = (Set)value;
            tables.getClass();
            InvalidationConfig config = (InvalidationConfig)this.receiver;
            ReentrantLock lock = config.lock;
            lock.lock();

            Iterable observers;
            try {
               // The observers are copied under the lock so the broadcast loop below runs without
               // holding it.
               observers = CollectionsKt.toList(config.observers.values());
            } finally {
               lock.unlock();
            }

            for (ObserverToken token : (Iterable<ObserverToken>) observers) {
               token.getClass();
               int[] tableIds = token.tableIds;
               int count = tableIds.length;
               Collection invalidated = EmptyCollections.EMPTY;
               // No ids yields an empty result, and a single id reuses its prepared name set.
               // Several ids build a set of the names at matching positions; for example, ids [3,
               // 7] with changed tables {7} give only the second name.
               if (count != 0) {
                  if (count != 1) {
                     SetBuilder builder = new SetBuilder();
                     int index = 0;
                     for (int tableId : tableIds) {
                        int next = index + 1;
                        if (tables.contains(tableId)) {
                           builder.add(token.tableNames[index]);
                        }
                        index = next;
                     }
                     invalidated = CollectionUtils.build(builder);
                  } else if (tables.contains(tableIds[0])) {
                     invalidated = token.singleTableNames;
                  }
               }

               if (!invalidated.isEmpty()) {
                  InvalidationObserver observer = token.observer;
                  observer.getClass();
                  MultiInstanceInvalidationClient client = (MultiInstanceInvalidationClient)observer.client;
                  // A stopped client is skipped and gets no broadcast.
                  if (client.stopped.get()) {
                     continue;
                  }
                  try {
                     InvalidationService service = client.service;
                     // With no service connected nothing is sent; a RemoteException from the call
                     // is dropped so the remaining observers are still notified.
                     if (service != null) {
                        int clientId = client.clientId;
                        service.broadcastInvalidation((String[])invalidated.toArray(new String[0]), clientId);
                     }
                  } catch (RemoteException ignored) {
                  }
               }
            }

            return unit;
         }
         default: {
            Throwable error = (Throwable)value;
            ((ErrorReceiver)this.receiver).handleError(error);
            return unit;
         }
      }
   }
}
