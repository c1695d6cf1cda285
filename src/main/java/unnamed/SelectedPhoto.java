/*
 * Parcelable photo choice made of an id string, a type and a state. writeToParcel and
 * createFromParcel must keep the same order, the string and then the two ints, or the values read
 * back end up in the wrong fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A picked photo: its MediaStore id when type is 1. */
public final class SelectedPhoto implements Parcelable {
    public String id = "";
    public int type;
    public int state;

    public static final Creator<SelectedPhoto> CREATOR = new Creator<SelectedPhoto>() {
        public SelectedPhoto createFromParcel(Parcel in) {
            SelectedPhoto photo = new SelectedPhoto();
            photo.id = in.readString();
            photo.type = in.readInt();
            photo.state = in.readInt();
            return photo;
        }

        public SelectedPhoto[] newArray(int size) {
            return new SelectedPhoto[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeInt(type);
        out.writeInt(state);
    }
}
