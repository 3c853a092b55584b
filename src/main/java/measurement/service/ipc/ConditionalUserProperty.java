/*
 * Pairs a user attribute with a trigger event name for Binder.
 */
package measurement.service.ipc;

import android.os.Parcel;

import parcels.ParcelUtils;

public record ConditionalUserProperty(UserAttribute property, String triggerEventName) implements ParcelUtils.PlainParcelable {
    public static final Creator<ConditionalUserProperty> CREATOR = ParcelUtils.creator(
            source -> new ConditionalUserProperty(ParcelUtils.readParcelable(source, UserAttribute.CREATOR), source.readString()), ConditionalUserProperty[]::new);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The attribute goes behind ParcelUtils' int marker, so a null property travels as 0. The
        // name follows, and CREATOR reads both in this order.
        ParcelUtils.writeParcelable(dest, this.property);
        dest.writeString(this.triggerEventName);
    }
}
