package unnamed;

/** A user property for measurement; opaque here. */
public interface UserAttributeParcel {
}
