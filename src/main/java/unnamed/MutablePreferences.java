/*
 * A key-value store of preference values in an insertion-ordered map, with a frozen flag checked
 * before writes. setValue stores copies of byte arrays and unmodifiable wrappers of sets, and a()
 * returns an unmodifiable snapshot that copies byte arrays again. Outside code therefore cannot
 * change stored bytes through a shared array. equals and hashCode both treat byte arrays by
 * content, which keeps the two consistent with each other.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MutablePreferences extends yt0 {
   public final LinkedHashMap preferences;
   public final gj0 state;

   public MutablePreferences(boolean isFrozen) {
      this(new LinkedHashMap(), isFrozen);
   }

   public MutablePreferences(LinkedHashMap preferencesMap, boolean isFrozen) {
      preferences = preferencesMap;
      state = new gj0(isFrozen);
   }

   @Override
   public final Map a() {
      Iterable entries = (Iterable)preferences.entrySet();
      // The capacity comes from the entry count through cg.Z and tj0.E0 and is raised to at least
      // 16.
      int capacity = tj0.E0(cg.Z(entries, 10));
      if (capacity < 16) {
         capacity = 16;
      }

      Map destination = (Map)(new LinkedHashMap(capacity));

      gr0 pair;
      // Each pair is assigned in the loop body and put into the destination at the end of that
      // iteration.
      for(Iterator iterator = entries.iterator(); iterator.hasNext(); destination.put(pair.a, pair.b)) {
         Map.Entry it = (Map.Entry)iterator.next();
         Object value = it.getValue();
         if (value instanceof byte[]) {
            // Byte arrays are copied so callers cannot change the stored value
            byte[] bytes = (byte[])value;
            pair = new gr0(it.getKey(), Arrays.copyOf(bytes, bytes.length));
         } else {
            pair = new gr0(it.getKey(), it.getValue());
         }
      }

      return Collections.unmodifiableMap(destination);
   }

   public final void checkNotFrozen() {
      // state.b is read as an AtomicBoolean. When it is true, the write is refused through d.o.
      if (((AtomicBoolean)state.b).get()) {
         d.o("Do mutate preferences once returned to DataStore.");
      }

   }

   public final void set(wt0 key, Object value) {
      this.setValue(key, value);
   }

   public final void setValue(wt0 key, Object value) {
      this.checkNotFrozen();
      Map preferencesMap = (Map)this.preferences;
      // A null value means removal: the key is dropped instead of null being stored.
      if (value == null) {
         this.checkNotFrozen();
         preferencesMap.remove(key);
      } else {
         if (value instanceof Set) {
            preferencesMap.put(key, Collections.unmodifiableSet(ag.s0((Set)value)));
         } else if (value instanceof byte[]) {
            preferencesMap.put(key, Arrays.copyOf((byte[])value, ((byte[])value).length));
         } else {
            preferencesMap.put(key, value);
         }

      }
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof MutablePreferences)) {
         return false;
      } else if (((MutablePreferences)other).preferences == this.preferences) {
         return true;
      } else if (((MutablePreferences)other).preferences.size() != this.preferences.size()) {
         return false;
      } else {
         Iterator iterator = ((MutablePreferences)other).preferences.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            Object thisValue = this.preferences.get(entry.getKey());
            // A missing key and a stored null both read as null here, and either makes the maps
            // unequal.
            if (thisValue == null) {
               return false;
            }
            Object otherValue = entry.getValue();
            if (otherValue instanceof byte[]) {
               // Byte arrays compare by content. For example, two separate arrays holding {1, 2}
               // are equal, while a byte array against any other type is unequal.
               if (!(thisValue instanceof byte[]) || !Arrays.equals((byte[])otherValue, (byte[])thisValue)) {
                  return false;
               }
            } else if (!ed0.f(otherValue, thisValue)) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      int hashcode = 0;

      for(Iterator iterator = this.preferences.entrySet().iterator(); iterator.hasNext(); ) {
         Object value = ((Map.Entry)iterator.next()).getValue();
         // Only the values are hashed, and summing makes the result independent of iteration
         // order. Arrays.hashCode gives content-equal arrays the same hash, which matches equals.
         hashcode += value instanceof byte[] ? Arrays.hashCode((byte[])value) : value.hashCode();
      }

      return hashcode;
   }

   @Override
   public final String toString() {
      // Entries are joined with a comma and newline inside braces on their own lines, and each
      // entry is formatted through l00.c.
      return ag.g0(this.preferences.entrySet(), ",\n", "{\n", "\n}", l00.c, 24);
   }
}
