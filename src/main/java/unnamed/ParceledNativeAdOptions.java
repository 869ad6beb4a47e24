/*
 * Holds a fixed copy of native ad options and writes it into a Parcel as eight numbered fields.
 * The CREATOR field supplies the reading side. One constructor takes every field directly. The
 * other reads them from a NativeAdOptions, fixes the version code at 4 and converts any nested
 * video options into a ParceledVideoOptions.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.formats.NativeAdOptions;

public final class ParceledNativeAdOptions extends SafeParcelBase
{
    /**
     * Android's Parcelable contract uses this static CREATOR to rebuild instances from a Parcel,
     * and that reading side lives in NativeAdOptionsCreator.
     */
    public static final Parcelable.Creator<ParceledNativeAdOptions> CREATOR = new NativeAdOptionsCreator();

    public final int versionCode;

    public final boolean returnUrlsForImages;

    public final int imageOrientation;

    public final boolean requestMultipleImages;

    public final int adChoicesPlacement;

    public final ParceledVideoOptions videoOptions;

    public final boolean customControlsRequested;

    public final int mediaAspectRatio;

    public ParceledNativeAdOptions(final int versionCode, final boolean returnUrlsForImages, final int imageOrientation, final boolean requestMultipleImages, final int adChoicesPlacement, final ParceledVideoOptions videoOptions, final boolean customControlsRequested, final int mediaAspectRatio) {
        super();
        this.versionCode = versionCode;
        this.returnUrlsForImages = returnUrlsForImages;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.customControlsRequested = customControlsRequested;
        this.mediaAspectRatio = mediaAspectRatio;
    }

    public ParceledNativeAdOptions(final NativeAdOptions nativeAdOptions) {
        // A null getVideoOptions() result stays null, because ParceledVideoOptions is only
        // constructed when the value is non-null; getVideoOptions() is called twice to make that
        // choice.
        this(4, nativeAdOptions.shouldReturnUrlsForImageAssets(), nativeAdOptions.getImageOrientation(), nativeAdOptions.shouldRequestMultipleImages(), nativeAdOptions.getAdChoicesPlacement(), (nativeAdOptions.getVideoOptions() != null) ? new ParceledVideoOptions(nativeAdOptions.getVideoOptions()) : null, nativeAdOptions.zzjt(), nativeAdOptions.getMediaAspectRatio());
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The int returned by begin is handed back to finish at the end, so all eight field writes
        // have to sit between these two calls.
        final int headerPosition = ParcelWriter.begin(parcel);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeBoolean(parcel, 2, this.returnUrlsForImages);
        ParcelWriter.writeInt(parcel, 3, this.imageOrientation);
        ParcelWriter.writeBoolean(parcel, 4, this.requestMultipleImages);
        ParcelWriter.writeInt(parcel, 5, this.adChoicesPlacement);
        // videoOptions may be null here when the NativeAdOptions constructor found no video
        // options, and the trailing false is passed to writeParcelable unchanged.
        ParcelWriter.writeParcelable(parcel, 6, this.videoOptions, flags, false);
        ParcelWriter.writeBoolean(parcel, 7, this.customControlsRequested);
        ParcelWriter.writeInt(parcel, 8, this.mediaAspectRatio);
        ParcelWriter.finish(parcel, headerPosition);
    }
}
