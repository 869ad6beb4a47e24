package unnamed;

import android.os.IInterface;

/** Told across the binder when the ads settings are ready. */
public interface SettingsCallback extends IInterface {
}
