/*
 * Wraps platform accessibility collection objects behind AccessibilityInfoWrapper. The static
 * factories call the framework's obtain methods and keep the returned object as an untyped Object
 * in nodeInfo.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityCollectionInfoCompat implements AccessibilityInfoWrapper {
    public final Object nodeInfo;

    public AccessibilityCollectionInfoCompat(Object obj) {
        this.nodeInfo = obj;
    }

    public static AccessibilityCollectionInfoCompat obtainCollectionItemInfo(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return new AccessibilityCollectionInfoCompat(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
    }

    public static AccessibilityCollectionInfoCompat obtain(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
        // The platform overload takes hierarchical before selectionMode, so the two trailing
        // arguments are swapped here; callers of this factory pass selectionMode third and
        // hierarchical last.
        return new AccessibilityCollectionInfoCompat(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode));
    }
}
