package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs the Play services API calls on its own handler (gms GoogleApiManager). */
public final class e30 {
    public final Handler handler;

    public e30(Looper looper) {
        this.handler = new Handler(looper);
    }

    public static Handler a(e30 manager) {
        return manager.handler;
    }
}
