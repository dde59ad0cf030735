/*
 * Groups listeners by int key in a HashMap of HashSets, creating a key's set the first time that
 * key is used.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public final class ListenerRegistry {
   public HashMap listenersByKey = new HashMap();

   public final void addListener(int key, ListenerRef listener) {
      HashMap listeners = this.listenersByKey;
      HashSet set = (HashSet)listeners.get(key);
      if (set == null) {
         set = new HashSet();
         listeners.put(key, set);
      }

      // Each call wraps the listener in a new WeakReference, so the registry does not keep it
      // alive. WeakReference compares by identity, so adding one listener twice stores two
      // entries.
      set.add(new WeakReference(listener));
   }
}
