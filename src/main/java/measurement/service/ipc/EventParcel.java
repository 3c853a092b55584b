/*
 * Sends an event name and its parameter Bundle through a Parcel, name first.
 */
package measurement.service.ipc;

import android.os.Bundle;
import android.os.Parcel;

import parcels.ParcelUtils;

public record EventParcel(String name, Bundle params) implements ParcelUtils.PlainParcelable {
    public static final Creator<EventParcel> CREATOR = ParcelUtils.creator(
            source -> new EventParcel(source.readString(), source.readBundle(ParcelUtils.classLoader)), EventParcel[]::new);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // The Bundle is written directly, with no ParcelUtils marker, and CREATOR reads it back
        // with ParcelUtils.classLoader.
        dest.writeBundle(this.params);
    }
}
