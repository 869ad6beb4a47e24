/*
 * Holds one shared coroutine Symbol marker, which callers compare by identity.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class DecisionConstants {
   public static final Object NO_DECISION = new Symbol("NO_DECISION");
}
