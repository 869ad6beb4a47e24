/*
 * Holds two shared schemas: lite is always built, while full is loaded by reflection once, when
 * the class initializes.
 */
package unnamed;

public final class NewInstanceSchemas {

  /**
   * May be null, and full() then returns null.
   */
  public static final NewInstanceSchema FULL_SCHEMA = loadSchemaForFullRuntime();
  public static final NewInstanceSchema LITE_SCHEMA = new NewInstanceSchemaLite();

  public static NewInstanceSchema full() {
    return FULL_SCHEMA;
  }

  public static NewInstanceSchema lite() {
    return LITE_SCHEMA;
  }

  // Returns null when the full protobuf runtime is not on the classpath.
  public static NewInstanceSchema loadSchemaForFullRuntime() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
      return (NewInstanceSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
