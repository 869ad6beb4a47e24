package unnamed;

/** The measurement service's client part: it hands data to the bound remote service, when there is one. */
public abstract class ui1 extends MeasurementComponent {
    public ie1 service;
    public long lastServiceUse;

    public ui1(MeasurementRuntime owner) {
        super(owner);
    }

    public static ie1 m0(ui1 client) {
        return client.service;
    }

    /** Notes that the remote service was just used. */
    public static void n0(ui1 client) {
        client.lastServiceUse = client.g().c();
    }

    /** Hands a user property to the service; a null value clears it. */
    public abstract void L(ie1 service, zk1 value, hl1 callback);
}
