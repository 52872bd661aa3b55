/*
 * Service side of a Binder interface, registered under the given descriptor; subclasses handle
 * calls by overriding dispatch, which returns false here.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
    public RemoteStub(String name) {
        attachInterface(this, name);
    }

    public boolean dispatch(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean isHandled;
        // Codes above the user range go to the framework; the rest must carry this interface's token
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            isHandled = super.onTransact(code, data, reply, flags);
        } else {
            // A caller whose token does not match gets a SecurityException from enforceInterface.
            // If super handles a framework code, dispatch is skipped; any code left unhandled
            // reaches dispatch.
            data.enforceInterface(getInterfaceDescriptor());
            isHandled = false;
        }
        return isHandled || dispatch(code, data, reply, flags);
    }
}
