/*
 * Carries an event name and parameter Bundle with the same parcel layout as EventParcel: the
 * string first, then the Bundle read with ParcelUtils.classLoader.
 */
package measurement.service.ipc;

import android.os.Bundle;
import android.os.Parcel;

import parcels.ParcelUtils;

public record RawEvent(String name, Bundle params) implements ParcelUtils.PlainParcelable {
    public static final Creator<RawEvent> CREATOR = ParcelUtils.creator(
            source -> new RawEvent(source.readString(), source.readBundle(ParcelUtils.classLoader)), RawEvent[]::new);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeBundle(this.params);
    }
}
