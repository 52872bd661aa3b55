/*
 * Parcelable base for saved view state that carries a parent state. EMPTY serves as a shared
 * placeholder for having no parent state.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbstractSavedState implements Parcelable {
    public static final Creator<AbstractSavedState> CREATOR = new StateCreator();
    public static final AbstractSavedState EMPTY = new EmptyState();
    public final Parcelable superState;

    public AbstractSavedState(EmptyState emptyState) {
        this.superState = null;
    }

    public AbstractSavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable parcelable = parcel.readParcelable(classLoader);
        // A null read from the parcel becomes EMPTY, so superState is never null after reading
        // from a parcel.
        this.superState = parcelable == null ? EMPTY : parcelable;
    }

    public AbstractSavedState(Parcelable parcelable) {
        // Null is rejected here, while EMPTY is stored as null. When written out, that null comes
        // back as EMPTY on the read path.
        if (parcelable == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = parcelable == EMPTY ? null : parcelable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
    }
}
