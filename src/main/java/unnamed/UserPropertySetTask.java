package unnamed;

/**
 * Passes a user property on to the owner, or discards it when that is not possible.
 */
public final class UserPropertySetTask implements Runnable {
    public final ui1 owner;
    public final boolean clearProperty;
    public final zk1 value;
    public final hl1 callback;

    public UserPropertySetTask(ui1 owner, boolean clearProperty, zk1 value, hl1 callback) {
        this.owner = owner;
        this.clearProperty = clearProperty;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // With no dispatcher the property is only logged and dropped, and the callback is never
        // used.
        ie1 dispatcher = ui1.m0(owner);
        if (dispatcher == null) {
            owner.i().F().a("Discarding data. Failed to set user property");
            return;
        }
        // Clearing passes null instead of the value.
        owner.L(
                dispatcher, clearProperty
                        ? null
                        : value, callback
        );
        // Reached only after the property was handed to the dispatcher.
        ui1.n0(owner);
    }
}
