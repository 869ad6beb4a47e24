/*
 * Value type for evsa, pst and id, where equals, hashCode and toString all use exactly those three
 * fields in that order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumCar implements CarInfo {
    public String evsa;
    public final int pst;
    public int id;

    public final String getEvsa() {
        return this.evsa;
    }

    public final int getId() {
        return this.id;
    }

    public final int getPst() {
        return this.pst;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise the type and all three fields must match.
        if (this != other) {
            if (!(other instanceof PremiumCar)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.evsa, ((PremiumCar) other).evsa)) {
                return false;
            }
            if (this.pst != ((PremiumCar) other).pst) {
                return false;
            }
            if (this.id != ((PremiumCar) other).id) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        String str = this.evsa;
        // A null evsa contributes 0, since the public field can be reassigned after the
        // constructor's check.
        if (str != null) {
            result = str.hashCode();
        } else {
            result = 0;
        }
        // Example: evsa hash h, pst 2 and id 5 give (h·31 + 2)·31 + 5 = 961h + 67.
        return (((result * 31) + this.pst) * 31) + this.id;
    }

    @Override
    public String toString() {
        return "PremiumCar(evsa=" + this.evsa + ", pst=" + this.pst + ", id=" + this.id + ")";
    }

    public PremiumCar(String evsa, int pst, int id) {
        Intrinsics.checkNotNullParameter(evsa, "evsa");
        this.evsa = evsa;
        this.pst = pst;
        this.id = id;
    }
}
