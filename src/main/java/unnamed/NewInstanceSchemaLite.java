package unnamed;

/** The schema the lite runtime makes messages with. */
public final class NewInstanceSchemaLite implements NewInstanceSchema {
}
