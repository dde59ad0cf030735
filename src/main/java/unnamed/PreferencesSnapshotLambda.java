/*
 * A suspending three-argument function that merges entries from a SharedPreferences-backed source
 * into an existing Preferences snapshot. invoke copies its arguments into a fresh instance and
 * runs invokeSuspend directly. invokeSuspend reads every stored entry, keeps those allowed by the
 * source's key set, and drops keys the snapshot already has, so existing values always win. The
 * remaining values of the checked types are written into a copy of the snapshot. The result is a
 * new MutablePreferences built with true as its second argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PreferencesSnapshotLambda extends SuspendLambda implements TripleFunction {
    public SharedPreferencesSource prefs;
    public Preferences request;

    public PreferencesSnapshotLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SharedPreferencesSource source = (SharedPreferencesSource) obj;
        Preferences preferences = (Preferences) obj2;
        Continuation continuation = (Continuation) obj3;
        // Each call gets its own instance holding the continuation, so concurrent calls do not
        // share prefs and request.
        PreferencesSnapshotLambda anonymousClass = new PreferencesSnapshotLambda(3, continuation);
        anonymousClass.prefs = source;
        anonymousClass.request = preferences;
        return anonymousClass.invokeSuspend(SuspendMarker.UNIT_VALUE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSuspended = SuspendState.COROUTINE_SUSPENDED;
        ContextHelper.throwOnFailure(obj);
        SharedPreferencesSource source = this.prefs;
        Preferences preferences = this.request;
        // Names of keys already in the snapshot, used later to skip any stored entry that would
        // overwrite them.
        Iterable keySet = preferences.asMap().keySet();
        int i = IterablesKt.collectionSizeOrDefault(keySet, 10);
        ArrayList keyNames = new ArrayList(i);
        for (StringHolder key : (Iterable<StringHolder>) keySet) {
            keyNames.add(key.name);
        }
        Map<String, ?> allEntries = source.sharedPreferences.getAll();
        // Calling getClass on a null map throws NullPointerException here, before any work is
        // done.
        allEntries.getClass();
        LinkedHashMap asMap = new LinkedHashMap();
        for (Map.Entry entry : allEntries.entrySet()) {
            String str = (String) entry.getKey();
            Set set = source.keys;
            // A null key set means every stored key is accepted.
            boolean contains = set != null ? set.contains(str) : true;
            if (contains) {
                asMap.put(entry.getKey(), entry.getValue());
            }
        }
        int capacity = MapUtils.mapCapacity(asMap.size());
        LinkedHashMap copied = new LinkedHashMap(capacity);
        for (Map.Entry entry2 : (Set<Map.Entry>) asMap.entrySet()) {
            Object key = entry2.getKey();
            Object value = entry2.getValue();
            // Set values are replaced by list copies in this intermediate map.
            if (value instanceof Set) {
                value = CollectionsKt.toList((Iterable) value);
            }
            copied.put(key, value);
        }
        LinkedHashMap remaining = new LinkedHashMap();
        for (Map.Entry entry3 : (Set<Map.Entry>) copied.entrySet()) {
            String str2 = (String) entry3.getKey();
            if (!keyNames.contains(str2)) {
                remaining.put(entry3.getKey(), entry3.getValue());
            }
        }
        // Works on a copy of the snapshot's map, so request itself is not modified.
        MutablePreferences mutablePreferences = new MutablePreferences(new LinkedHashMap(preferences.asMap()), false);
        for (Map.Entry entry4 : (Set<Map.Entry>) remaining.entrySet()) {
            String str3 = (String) entry4.getKey();
            Object value = entry4.getValue();
            // Values matching none of the checked types are skipped and do not appear in the
            // result.
            if (value instanceof Boolean) {
                str3.getClass();
                mutablePreferences.setValue(new StringHolder(str3), value);
            } else if (value instanceof Float) {
                str3.getClass();
                mutablePreferences.setValue(new StringHolder(str3), value);
            } else if (value instanceof Integer) {
                str3.getClass();
                mutablePreferences.setValue(new StringHolder(str3), value);
            } else if (value instanceof Long) {
                str3.getClass();
                mutablePreferences.setValue(new StringHolder(str3), value);
            } else if (value instanceof String) {
                str3.getClass();
                mutablePreferences.setValue(new StringHolder(str3), value);
            } else if (value instanceof Set) {
                str3.getClass();
                mutablePreferences.setValue(new StringHolder(str3), (Set) value);
            }
        }
        Map asMap2 = mutablePreferences.asMap();
        // Copying the map again makes the returned object independent of mutablePreferences.
        return new MutablePreferences(new LinkedHashMap(asMap2), true);
    }
}
