package unnamed;

public final class DecisionConstants {
   public static final Object NO_DECISION = new NamedMarker("NO_DECISION");
}
