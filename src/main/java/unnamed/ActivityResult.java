/*
 * Parcelable pair of an activity result code and an optional Intent. writeToParcel writes the
 * code, then a 0/1 presence flag, then the Intent only when present. The Parcel constructor reads
 * the same fields back in the same order, so the two must change together.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new SwitchingParcelCreator(1);
    public final Intent data;
    public final int resultCode;

    public ActivityResult(Parcel parcel) {
        this.resultCode = parcel.readInt();
        // A flag of 0 means no Intent bytes follow, so null is restored without reading further
        // from the parcel.
        this.data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
    }

    public ActivityResult(int i, Intent intent) {
        this.resultCode = i;
        this.data = intent;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        int i = this.resultCode;
        // -1 prints RESULT_OK and 0 prints RESULT_CANCELED; any other code prints its number, e.g.
        // 5 gives ActivityResult{resultCode=5, data=null} when there is no Intent.
        return sb.append(i != -1 ? i != 0 ? String.valueOf(i) : "RESULT_CANCELED" : "RESULT_OK").append(", data=").append(this.data).append('}').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        parcel.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(parcel, i);
        }
    }
}
