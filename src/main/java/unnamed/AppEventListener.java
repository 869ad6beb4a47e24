/*
 * One remote callback delivering an app event's name and its data as strings.
 */
package unnamed;

import android.os.IInterface;

/** Told across the binder of an app event an ad sends: its name and data (IAppEventListener). */
public interface AppEventListener extends IInterface {
    void onAppEvent(String name, String data);
}
