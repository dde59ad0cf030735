/*
 * One class serves four accessibility properties of a View, chosen by kind: 0 screen-reader
 * focusable, 1 pane title, 2 state description, anything else heading. get, set and valuesEqual
 * all branch on the same kind, so the value type (Boolean or CharSequence) follows from it, and a
 * value of the wrong type throws ClassCastException in set.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewAccessibilityProperty extends AccessibilityProperty {
    public final int kind;

    /**
     * Passes 0 to the superclass, then fills in its tag key, value type, minimum framework SDK and
     * content-change type; kind comes from the last argument.
     */
    public ViewAccessibilityProperty(int i, Class cls, int i2, int i3, int i4) {
        super(0);
        this.kind = i4;
        this.tagKey = i;
        this.type = cls;
        this.frameworkMinSdk = i2;
        this.contentChangeType = i3;
    }

    @Override
    public final Object get(View view) {
        switch (this.kind) {
            case 0:
                return ViewAccessibilityHelper.isScreenReaderFocusable(view);
            case 1:
                return ViewAccessibilityHelper.getAccessibilityPaneTitle(view);
            case 2:
                return ViewStateDescriptionHelper.getStateDescription(view);
            default:
                return ViewAccessibilityHelper.isAccessibilityHeading(view);
        }
    }

    @Override
    public final void set(View view, Object obj) {
        switch (this.kind) {
            case 0:
                ViewAccessibilityHelper.setScreenReaderFocusable(view, (Boolean) obj);
                return;
            case 1:
                ViewAccessibilityHelper.setAccessibilityPaneTitle(view, (CharSequence) obj);
                return;
            case 2:
                ViewStateDescriptionHelper.setStateDescription(view, (CharSequence) obj);
                return;
            default:
                ViewAccessibilityHelper.setAccessibilityHeading(view, (Boolean) obj);
                return;
        }
    }

    // Returns true when the two values differ.
    @Override
    public final boolean valuesEqual(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Null Booleans count as false, so null and FALSE compare as the same value while
                // null and TRUE differ.
                Boolean bool = (Boolean) obj;
                Boolean bool2 = (Boolean) obj2;
                if ((bool != null ? bool.booleanValue() : false) == (bool2 != null ? bool2.booleanValue() : false)) {
                    return false;
                }
                return true;
            case 1:
                CharSequence charSequence = (CharSequence) obj;
                // TextUtils.equals treats two nulls as equal and otherwise compares contents, so
                // null and an empty string count as different.
                boolean equals = TextUtils.equals(charSequence, (CharSequence) obj2);
                if (equals) {
                    return false;
                }
                return true;
            case 2:
                CharSequence charSequence2 = (CharSequence) obj;
                boolean equals2 = TextUtils.equals(charSequence2, (CharSequence) obj2);
                if (equals2) {
                    return false;
                }
                return true;
            default:
                Boolean bool3 = (Boolean) obj;
                Boolean bool4 = (Boolean) obj2;
                if ((bool3 != null ? bool3.booleanValue() : false) == (bool4 != null ? bool4.booleanValue() : false)) {
                    return false;
                }
                return true;
        }
    }
}
