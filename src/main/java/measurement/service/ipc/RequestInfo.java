/*
 * Names the calling app by one id string, the only field it parcels; most service calls pass it.
 */
package measurement.service.ipc;

import android.os.Parcel;

import parcels.ParcelUtils;

public record RequestInfo(String appId) implements ParcelUtils.PlainParcelable {
    public static final Creator<RequestInfo> CREATOR = ParcelUtils.creator(
            source -> new RequestInfo(source.readString()), RequestInfo[]::new);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
    }
}
