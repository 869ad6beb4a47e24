package unnamed;

public final class NewInstanceSchemas {

  /**
   * This can be null, so callers of full() must handle a null schema.
   */
  public static final q21 FULL_SCHEMA = loadSchemaForFullRuntime();
  public static final q21 LITE_SCHEMA = new p21();

  public static q21 full() {
    return FULL_SCHEMA;
  }

  public static q21 lite() {
    return LITE_SCHEMA;
  }

  // Returns null when the full protobuf runtime is not on the classpath.
  public static q21 loadSchemaForFullRuntime() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
      return (q21) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
