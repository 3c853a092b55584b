/*
 * Gives the parcel records shared helpers. It provides a describeContents of 0, marker-prefixed
 * writing and reading of nested values, and a factory that turns a read function and an array
 * constructor into a Parcelable.Creator.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;
import java.util.function.IntFunction;

/** Parcelables behind an int marker: 1 and then the value, or 0 for null. */
public final class ParcelUtils {
    /**
     * readBundle calls in EventParcel and RawEvent pass this loader to resolve classes inside
     * Bundles.
     */
    public static final ClassLoader classLoader = ParcelUtils.class.getClassLoader();

    /** A Parcelable that holds no file descriptors. */
    public interface PlainParcelable extends Parcelable {
        @Override
        default int describeContents() {
            return 0;
        }
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // Any marker other than 0 leads to reading a value, and with 0 the creator is never
        // called. The reader must be at the same position the writer was.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /**
     * The read function must consume fields in the order writeToParcel wrote them.
     */
    public static <T> Parcelable.Creator<T> creator(Function<Parcel, T> read, IntFunction<T[]> newArray) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                return read.apply(source);
            }

            @Override
            public T[] newArray(int size) {
                return newArray.apply(size);
            }
        };
    }
}
