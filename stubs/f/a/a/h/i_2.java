/** Stand-in for the OpenVPN engine (not the real engine): the VPN service's binder interface. */
package f.a.a.h;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface i_2 extends IInterface {
    void b(boolean replaceConnection) throws RemoteException;

    abstract class a extends Binder implements i_2 {
        private static final String DESCRIPTOR = "f.a.a.h.i_2";

        public a() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local interface behind the binder; null for null or a binder that is not one of these. */
        public static i_2 e(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof i_2 ? (i_2) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
