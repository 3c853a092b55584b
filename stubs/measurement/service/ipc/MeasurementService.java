/*
 * Checks the interface token and answers every code with a no-exception header, returning true.
 * Writes go into in-memory lists, reads answer from those lists, and unrecognised codes are only
 * logged.
 */
package measurement.service.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import parcels.ParcelUtils;

/** A stand-in for the remote measurement service: it keeps what it is sent in memory and answers from that. */
public final class MeasurementService extends Binder {
    /** The void calls that keep nothing: "code arguments". */
    public final List<String> calls = new ArrayList<>();
    private final List<UserAttribute> attributes = new ArrayList<>();
    private final List<ConditionalUserProperty> conditionals = new ArrayList<>();
    private final List<EventParcel> events = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.enforceInterface(MeasurementServiceProxy.DESCRIPTOR);
        if (reply != null) {
            reply.writeNoException();
        }
        switch (code) {
            case 1:
                RawEvent raw = ParcelUtils.readParcelable(data, RawEvent.CREATOR);
                this.events.add(new EventParcel(raw.name(), raw.params()));
                break;
            case 19:
                this.events.add(new EventParcel(null, ParcelUtils.readParcelable(data, Bundle.CREATOR)));
                break;
            case 2:
                this.attributes.add(ParcelUtils.readParcelable(data, UserAttribute.CREATOR));
                break;
            case 12:
                this.conditionals.add(ParcelUtils.readParcelable(data, ConditionalUserProperty.CREATOR));
                break;
            case 18:
                this.attributes.clear();
                this.conditionals.clear();
                this.events.clear();
                break;
            case 14:
            case 15:
                reply.writeTypedList(this.attributes);
                break;
            case 16:
            case 17:
                reply.writeTypedList(this.conditionals);
                break;
            case 24:
                appId(data);
                Bundle query = ParcelUtils.readParcelable(data, Bundle.CREATOR);
                reply.writeTypedList(this.events.stream().filter(event -> query.keySet().stream()
                        .allMatch(key -> Objects.equals(query.get(key), event.params().get(key)))).toList());
                break;
            case 11:
                reply.writeString(appId(data));
                break;
            case 21:
                ParcelUtils.writeParcelable(reply, new AppInstanceInfo(Integer.toHexString(Objects.hashCode(appId(data)))));
                break;
            case 9:
                Parcel bytes = Parcel.obtain();
                ParcelUtils.writeParcelable(bytes, ParcelUtils.readParcelable(data, RawEvent.CREATOR));
                bytes.writeString(data.readString());
                reply.writeByteArray(bytes.marshall());
                bytes.recycle();
                break;
            case 10:
                this.calls.add("10 " + data.readLong() + " " + data.readString() + " " + data.readString() + " " + data.readString());
                break;
            case 28:
                Bundle consent = ParcelUtils.readParcelable(data, Bundle.CREATOR);
                this.calls.add("28 " + consent.keySet().stream().map(key -> key + "=" + consent.get(key)).toList() + " " + appId(data));
                break;
            default:
                this.calls.add(code + " " + appId(data));
        }
        return true;
    }

    /** The call's app id, or null for no RequestInfo (the marker 0). */
    private static String appId(Parcel data) {
        RequestInfo requestInfo = ParcelUtils.readParcelable(data, RequestInfo.CREATOR);
        return requestInfo == null ? null : requestInfo.appId();
    }
}
