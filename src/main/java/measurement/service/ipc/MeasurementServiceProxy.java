/*
 * Turns calls on the measurement service interface into Binder transactions. Each method gets a
 * data parcel from the base class, writes its arguments in a fixed order and sends them under a
 * method-specific integer code. Methods with a result call transact, read the reply with the
 * matching creator or reader, recycle the reply and return the value. The rest hand the parcel to
 * transactVoid and read no reply. The argument order and codes together form the contract with the
 * remote stub, so they must change in step with it.
 */
package measurement.service.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import parcels.ParcelUtils;
import remote.RemoteProxyBase;

public final class MeasurementServiceProxy extends RemoteProxyBase implements MeasurementServiceInterface {
    /**
     * Passed to the base class together with the binder; it names the remote interface and has to
     * match the descriptor the service itself uses.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";

    public MeasurementServiceProxy(IBinder binder) {
        super(binder, DESCRIPTOR, 1);
    }

    @Override
    public final List<ConditionalUserProperty> getConditionalUserProperties(String first, String second, RequestInfo requestInfo) {
        // Writes the two strings, then the request info, and sends code 16; the stub must read the
        // fields in exactly this order.
        Parcel data = this.obtainParcel();
        data.writeString(first);
        data.writeString(second);
        ParcelUtils.writeParcelable(data, requestInfo);
        Parcel reply = this.transact(data, 16);
        // createTypedArrayList returns null when the reply holds a negative length, so callers can
        // get null rather than an empty list.
        ArrayList<ConditionalUserProperty> list = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        // Recycled only after the list has been built from it; if reading throws, this line is
        // skipped.
        reply.recycle();
        return list;
    }

    @Override
    public final void resetData(RequestInfo requestInfo) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, requestInfo);
        // The parcel goes to transactVoid and no reply is read here, so nothing comes back to
        // confirm the reset.
        this.transactVoid(data, 18);
    }

    @Override
    public final void initialize(RequestInfo requestInfo) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, requestInfo);
        this.transactVoid(data, 4);
    }

    @Override
    public final void endSession(RequestInfo requestInfo) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, requestInfo);
        this.transactVoid(data, 26);
    }

    @Override
    public final List<UserAttribute> getUserProperties(String first, String second, boolean flag, RequestInfo requestInfo) {
        Parcel data = this.obtainParcel();
        data.writeString(first);
        data.writeString(second);
        // The boolean goes on the wire as an int, 1 for true and 0 for false; the stub must read
        // an int at this position.
        data.writeInt(flag ? 1 : 0);
        ParcelUtils.writeParcelable(data, requestInfo);
        Parcel reply = this.transact(data, 14);
        ArrayList<UserAttribute> list = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void beginSession(RequestInfo requestInfo) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, requestInfo);
        this.transactVoid(data, 20);
    }

    @Override
    public final void setUserAttribute(UserAttribute userAttribute, RequestInfo requestInfo) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, userAttribute);
        ParcelUtils.writeParcelable(data, requestInfo);
        this.transactVoid(data, 2);
    }

    @Override
    public final List<EventParcel> queryEvents(Bundle bundle, RequestInfo requestInfo) {
        Parcel data = this.obtainParcel();
        // Request info is written before the bundle here, the reverse of logEvent and
        // setConsentDefaults; the stub matches each code's order separately, so keep this order as
        // written.
        ParcelUtils.writeParcelable(data, requestInfo);
        ParcelUtils.writeParcelable(data, bundle);
        Parcel reply = this.transact(data, 24);
        ArrayList<EventParcel> list = reply.createTypedArrayList(EventParcel.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void logEvent(Bundle bundle, RequestInfo requestInfo) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, bundle);
        ParcelUtils.writeParcelable(data, requestInfo);
        this.transactVoid(data, 19);
    }

    @Override
    public final byte[] getEventBytes(RawEvent rawEvent, String text) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, rawEvent);
        data.writeString(text);
        Parcel reply = this.transact(data, 9);
        // Reads back the byte array the service produced for the raw event and text; a negative
        // length in the reply gives null.
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override
    public final void unregisterListener(RequestInfo requestInfo) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, requestInfo);
        this.transactVoid(data, 25);
    }

    @Override
    public final AppInstanceInfo getAppInstanceId(RequestInfo requestInfo) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, requestInfo);
        Parcel reply = this.transact(data, 21);
        // Read through ParcelUtils with the creator, mirroring how the arguments are written with
        // ParcelUtils.writeParcelable.
        AppInstanceInfo appInstanceInfo = ParcelUtils.readParcelable(reply, AppInstanceInfo.CREATOR);
        reply.recycle();
        return appInstanceInfo;
    }

    @Override
    public final void setConsent(RequestInfo requestInfo) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, requestInfo);
        this.transactVoid(data, 6);
    }

    @Override
    public final List<UserAttribute> getUserPropertiesByOrigin(String first, String second, String third, boolean flag) {
        // Unlike getUserProperties, no request info is sent; three strings and the flag alone make
        // up the payload for code 15.
        Parcel data = this.obtainParcel();
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        data.writeInt(flag ? 1 : 0);
        Parcel reply = this.transact(data, 15);
        ArrayList<UserAttribute> list = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void stopCollection(RequestInfo requestInfo) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, requestInfo);
        this.transactVoid(data, 27);
    }

    @Override
    public final void logAppEnd(long timestamp, String first, String second, String third) {
        Parcel data = this.obtainParcel();
        // The timestamp is written first as a 64-bit long; if the stub read anything else here,
        // every later string would be read from the wrong offset.
        data.writeLong(timestamp);
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        this.transactVoid(data, 10);
    }

    @Override
    public final List<ConditionalUserProperty> getConditionalPropertiesByOrigin(String first, String second, String third) {
        // Same three-string payload as getUserPropertiesByOrigin but without the flag, sent under
        // code 17.
        Parcel data = this.obtainParcel();
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        Parcel reply = this.transact(data, 17);
        ArrayList<ConditionalUserProperty> list = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void setConsentDefaults(Bundle bundle, RequestInfo requestInfo) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, bundle);
        ParcelUtils.writeParcelable(data, requestInfo);
        this.transactVoid(data, 28);
    }

    @Override
    public final void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, RequestInfo requestInfo) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, conditionalUserProperty);
        ParcelUtils.writeParcelable(data, requestInfo);
        this.transactVoid(data, 12);
    }

    @Override
    public final void logRawEvent(RawEvent rawEvent, RequestInfo requestInfo) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, rawEvent);
        ParcelUtils.writeParcelable(data, requestInfo);
        this.transactVoid(data, 1);
    }

    @Override
    public final String getAppId(RequestInfo requestInfo) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, requestInfo);
        Parcel reply = this.transact(data, 11);
        // readString gives null if the service wrote a null string, and that value goes straight
        // to the caller.
        String result = reply.readString();
        reply.recycle();
        return result;
    }
}
