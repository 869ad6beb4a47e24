/*
 * Forwards each boolean it receives as a message with code 1 and a Boolean payload, sent through
 * e30.a on the stored manager.
 */
package unnamed;

public final class s30 implements d30.a {
    public final e30 a;

    public s30(e30 manager) {
        this.a = manager;
    }

    @Override
    public final void a(boolean state) {
        e30.a(this.a).sendMessage(e30.a(this.a).obtainMessage(1, Boolean.valueOf(state)));
    }
}
