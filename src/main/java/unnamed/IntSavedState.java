/*
 * Parcelable view saved state that carries one int beyond its parent state. writeToParcel writes
 * the parent's data first and the int after it, and the Parcel constructor reads them back in the
 * same order, so the two must stay in step.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class IntSavedState extends at0 {
    public static final Parcelable.Creator<IntSavedState> CREATOR;
    public final int value;

    static {
        CREATOR = (Parcelable.Creator)new l2(19);
    }

    public IntSavedState(final Parcel parcel) {
        super(parcel, 0);
        this.value = parcel.readInt();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.value);
    }

    public IntSavedState(final int value) {
        // EMPTY_STATE is Android's marker for having no superclass state to wrap.
        super(AbsSavedState.EMPTY_STATE);
        this.value = value;
    }
}
