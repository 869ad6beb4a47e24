/*
 * Supplies the device advertising id and its limit-ad-tracking flag, fetched from
 * AdvertisingIdClient and cached in the instance fields until an expiry time.
 * getAdvertisingIdForConsent may return an empty id at once; otherwise it, like
 * getMd5AdvertisingId, goes through getAdvertisingIdPair, which must not run on the main thread.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

public final class AdvertisingIdTracker extends MeasurementComponent {

  public AdvertisingIdTracker(MeasurementRuntime owner) {
    super(owner);
  }

  @Override
  public final boolean needsInitialization() {
    return false;
  }

  public final Pair<String, Boolean> getAdvertisingIdForConsent(String appId, ConsentSettings consent)
  {
    // An empty id is returned when the flag is on and the consent check fails
    if (CompiledFeatureSwitch.isEnabled() && config().isEnabled(MeasurementFlags.AD_ID_NEEDS_CONSENT) && !consent.isAdStorageGranted())
    {
      // This early return leaves the cached id and its expiry untouched.
      return new Pair("", Boolean.valueOf(false));
    }
    return getAdvertisingIdPair(appId);
  }

  @Deprecated
  public final String getMd5AdvertisingId(String appId)
  {
    checkNotOnMainThread();
    appId = (String)getAdvertisingIdPair(appId).first;
    MessageDigest digest = MessageDigests.md5();
    if (digest == null)
    {
    	return null;
    }
    // Prints the digest as an unsigned number in 32 uppercase hex digits, zero-padded, so a digest
    // with leading zero bytes still gives 32 characters.
    return String.format(Locale.US, "%032X", new Object[] { new BigInteger(1, digest.digest(appId.getBytes())) });
  }

  @Deprecated
  public final Pair<String, Boolean> getAdvertisingIdPair(String appId)
  {
    checkNotOnMainThread();
    long now = clock().currentTimeMillis();
    // The cached id is reused until it expires
    if ((this.advertisingId != null) && (now < this.advertisingIdExpiry))
    {
           return new Pair(this.advertisingId, Boolean.valueOf(this.limitAdTracking));
    }
    // The expiry is set before the fetch, so a failed or empty lookup is also cached as an empty
    // id until it passes; for example, at now 1000 with a 500 ms period, no new fetch happens
    // before 1500.
    this.advertisingIdExpiry = (now + this.config().adIdCacheMillis(appId));
    AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(true);
    try
    {
      AdvertisingIdClient.Info advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context());
      // When the info is null, the earlier limitAdTracking value is kept.
      if (advertisingInfo != null)
      {
        this.advertisingId = advertisingInfo.getId();
        this.limitAdTracking = advertisingInfo.isLimitAdTrackingEnabled();
      }
      if (this.advertisingId == null) {
        this.advertisingId = "";
      }
    }
    catch (Exception exception)
    {
       log().M().b("Unable to get advertising id", exception);
       this.advertisingId = "";
    }
    // The catch handles every Exception, so the version-check skip is turned back off on both the
    // success and the failure path.
    AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(false);
    return new Pair(this.advertisingId, Boolean.valueOf(this.limitAdTracking));

  }
  
  /**
   * An empty string marks a failed or missing id; null appears only before the first fetch.
   */
  public String advertisingId;
  public boolean limitAdTracking;
  public long advertisingIdExpiry;
}
