/*
 * Holds a user property's name and value as two strings written name first. CREATOR must read them
 * in that order, or the fields swap.
 */
package measurement.service.ipc;

import android.os.Parcel;

import parcels.ParcelUtils;

public record UserAttribute(String name, String value) implements ParcelUtils.PlainParcelable {
    public static final Creator<UserAttribute> CREATOR = ParcelUtils.creator(
            source -> new UserAttribute(source.readString(), source.readString()), UserAttribute[]::new);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }
}
