package unnamed;

/** What an action is made for; opaque here. */
public interface ActionContext {
}
