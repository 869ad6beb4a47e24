/*
 * Carries three VideoOptions flags across the binder as fields 2, 3 and 4. writeToParcel frames
 * them as one object, and CREATOR reads the fields in any order, keeping the flags it knows and
 * skipping the rest.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.VideoOptions;

/** VideoOptions as the binder carries them. */
public final class ParceledVideoOptions extends SafeParcelBase {
    public static final Parcelable.Creator<ParceledVideoOptions> CREATOR = new Parcelable.Creator<ParceledVideoOptions>() {
        @Override
        public ParceledVideoOptions createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectEnd(parcel);
            // Any flag missing from the parcel stays false.
            boolean[] values = new boolean[3];
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readFieldHeader(parcel);
                int id = ParcelReader.getFieldId(header);
                // Example: field 3 lands in values[1], which becomes customControlsRequested.
                if (id >= 2 && id <= 4) {
                    values[id - 2] = ParcelReader.readBoolean(parcel, header);
                } else {
                    // Other ids are skipped by their size, so a parcel with extra fields still
                    // parses.
                    ParcelReader.skipField(parcel, header);
                }
            }
            // The loop stops once the position reaches end, and this throws if the last field went
            // past it.
            ParcelReader.checkEnd(parcel, end);
            return new ParceledVideoOptions(values[0], values[1], values[2]);
        }

        @Override
        public ParceledVideoOptions[] newArray(int size) {
            return new ParceledVideoOptions[size];
        }
    };

    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;

    public ParceledVideoOptions(boolean startMuted, boolean customControlsRequested, boolean clickToExpandRequested) {
        this.startMuted = startMuted;
        this.customControlsRequested = customControlsRequested;
        this.clickToExpandRequested = clickToExpandRequested;
    }

    public ParceledVideoOptions(VideoOptions options) {
        this(options.getStartMuted(), options.getCustomControlsRequested(), options.getClickToExpandRequested());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // These field ids must match the ones CREATOR reads, and begin and finish frame the object
        // so that readObjectEnd can find its end.
        int start = ParcelWriter.begin(parcel);
        ParcelWriter.writeBoolean(parcel, 2, startMuted);
        ParcelWriter.writeBoolean(parcel, 3, customControlsRequested);
        ParcelWriter.writeBoolean(parcel, 4, clickToExpandRequested);
        ParcelWriter.finish(parcel, start);
    }
}
