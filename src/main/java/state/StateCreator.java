/*
 * CREATOR for AbstractSavedState that can rebuild only the EMPTY placeholder. It reads one
 * parcelable and returns EMPTY when that is null; any other value throws IllegalStateException.
 * The one-argument form passes a null class loader.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

public final class StateCreator implements Parcelable.ClassLoaderCreator<AbstractSavedState> {
    @Override
    public AbstractSavedState createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public AbstractSavedState[] newArray(int size) {
        return new AbstractSavedState[size];
    }

    @Override
    public AbstractSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        if (parcel.readParcelable(classLoader) == null) {
            return AbstractSavedState.EMPTY;
        }
        throw new IllegalStateException("superState must be null");
    }
}
