/*
 * The enum stores no fields, so code can tell the kinds apart only by identity, name or ordinal.
 */
package unnamed;

/**
 * The flag passed to each constant says whether the kind holds repeated values, but the
 * constructor does not keep it.
 */
public enum FieldTypeCollection {
  SCALAR(false),

  VECTOR(true),

  PACKED_VECTOR(true),

  MAP(false),
  ;

  FieldTypeCollection(boolean repeated) {}
}
