/*
 * Abstract float accessor keyed by a property name. createFloatPropertyCompat adapts a platform
 * FloatProperty by passing its name and the property itself to FloatPropertyWrapper.
 */
package unnamed;

import android.util.FloatProperty;

public abstract class FloatPropertyCompat {
    final String mPropertyName;

    public FloatPropertyCompat(String str) {
        this.mPropertyName = str;
    }

    public static <T> FloatPropertyCompat createFloatPropertyCompat(FloatProperty<T> floatProperty) {
        return new FloatPropertyWrapper(floatProperty.getName(), floatProperty);
    }

    public abstract float getValue(Object obj);

    public abstract void setValue(Object obj, float f);
}
