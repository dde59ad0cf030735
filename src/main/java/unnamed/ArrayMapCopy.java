/*
 * A Map built on z71 that creates its entry, key and value views on first request and keeps them.
 * The copy constructor either bulk-copies a source's arrays or, when this map already holds
 * entries, passes each source pair through put. The collection helpers test, remove or keep keys
 * through the inherited containsKey, remove and index accessors. They report a change by comparing
 * c before and after.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ArrayMapCopy extends z71 implements Map {
   public EntrySetView entrySetCache;
   public KeySetView keySetCache;
   public ValuesView valuesCache;

   public ArrayMapCopy(z71 source) {
      super(0);
      int sourceSize = source.c;
      // Calls b with this map's c plus the source's c before copying; the branch below then reads
      // c again.
      this.b(this.c + sourceSize);
      if (this.c == 0) {
         // Bulk path: it copies sourceSize ints from source.a and twice that many slots from
         // source.b, since the shift doubles the count (3 entries move 6 objects), then sets c
         // directly.
         if (sourceSize > 0) {
            ArrayCopies.copyInts(0, 0, source.a, this.a, sourceSize);
            ArrayCopies.copyObjects(source.b, 0, this.b, 0, sourceSize << 1);
            this.c = sourceSize;
         }
      } else {
         // Otherwise each f(i) and i(i) pair goes through put, so keys already present follow
         // put's own handling.
         for (int i = 0; i < sourceSize; ++i) {
            this.put(source.f(i), source.i(i));
         }
      }
   }

   @Override
   public final Set entrySet() {
      // Built over this map on the first call; every later call returns the same view instance.
      EntrySetView entries = this.entrySetCache;
      if (entries == null) {
         entries = new EntrySetView(this, 0);
         this.entrySetCache = entries;
      }

      return entries;
   }

   /**
    * Returns false at the first key that the inherited containsKey rejects; an empty collection
    * yields true.
    */
   public final boolean containsAllKeys(Collection collection) {
      for (Object key : collection) {
         if (!super.containsKey(key)) {
            return false;
         }
      }

      return true;
   }

   public final boolean removeAllKeys(Collection collection) {
      int sizeBefore = this.c;
      for (Object key : collection) {
         super.remove(key);
      }

      // True only if c changed, so a collection of absent keys gives false.
      return sizeBefore != this.c;
   }

   @Override
   public final Set keySet() {
      KeySetView keys = this.keySetCache;
      if (keys == null) {
         keys = new KeySetView(this);
         this.keySetCache = keys;
      }

      return keys;
   }

   public final boolean retainAllKeys(Collection collection) {
      int sizeBefore = this.c;

      // Walks from the last index down to 0 and calls g(i) for each f(i) the collection lacks;
      // going downward means any slots g(i) moves have already been checked.
      for (int i = sizeBefore - 1; i >= 0; --i) {
         if (!collection.contains(this.f(i))) {
            this.g(i);
         }
      }

      return sizeBefore != this.c;
   }

   @Override
   public final void putAll(Map map) {
      int size = this.c;
      // Calls b with the current c plus map.size() before the put loop.
      this.b(map.size() + size);
      for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
         this.put(entry.getKey(), entry.getValue());
      }

   }

   @Override
   public final Collection values() {
      ValuesView values = this.valuesCache;
      if (values == null) {
         values = new ValuesView(this);
         this.valuesCache = values;
      }

      return values;
   }

   public ArrayMapCopy() {
      super(0);
   }

   public ArrayMapCopy(int capacity) {
      super(capacity);
   }
}
