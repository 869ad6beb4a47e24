/*
 * Abstract base exposing one final getDescription method that subclasses cannot override.
 */
package unnamed;

public abstract class BaseDescriptor
{

    public final String getDescription()
    {

        throw null;
    }

}
