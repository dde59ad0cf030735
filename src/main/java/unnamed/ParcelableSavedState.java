/*
 * Saved state that adds one nested Parcelable to the fields handled by SavedStateBase.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSavedState extends SavedStateBase
{

	public Parcelable savedParcelable;

	public static final Parcelable.Creator<ParcelableSavedState> CREATOR = new SavedStateCreator(4);

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		// Written after the base fields; the reading constructor relies on this order.
		dest.writeParcelable(this.savedParcelable, 0);
	}

	public ParcelableSavedState(Parcelable parcel)
	{
		super(parcel);
	}

	public ParcelableSavedState(Parcel in, ClassLoader loader)
	{
		super(in, loader);
		// A null loader is replaced by the recyclerview class's loader, so readParcelable always
		// gets one.
		ClassLoader classLoader = loader;
		if (classLoader == null)
		{
			classLoader = androidx.recyclerview.widget.p.class.getClassLoader();
		}
		// Read last, matching writeToParcel, which writes the base state first.
		this.savedParcelable = in.readParcelable(classLoader);
	}

}
