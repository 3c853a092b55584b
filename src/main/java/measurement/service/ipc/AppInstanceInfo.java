/*
 * Carries one instance id string across Binder; writeToParcel and CREATOR each handle only that
 * string, so the parcel layout is a single string.
 */
package measurement.service.ipc;

import android.os.Parcel;

import parcels.ParcelUtils;

public record AppInstanceInfo(String instanceId) implements ParcelUtils.PlainParcelable {
    public static final Creator<AppInstanceInfo> CREATOR = ParcelUtils.creator(
            source -> new AppInstanceInfo(source.readString()), AppInstanceInfo[]::new);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.instanceId);
    }
}
