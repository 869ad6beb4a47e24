/*
 * Declares twelve abstract operations over a message type T and a builder type B and leaves every
 * body to subclasses; two of them take a ProtoWriter and may throw OutOfSpaceException.
 */
package unnamed;

public abstract class UnknownFieldSchema<T, B> {
  public abstract B a();

  public abstract void b(B builder, int number, long value);

  public abstract void c(B builder, int number, ByteData value);

  public abstract void d(T message, ProtoWriter writer) throws ProtoOutput.OutOfSpaceException;

  public abstract void e(Object message, T fields);

  public abstract T f(Object message);

  public abstract void g(T message, ProtoWriter writer) throws ProtoOutput.OutOfSpaceException;

  public abstract void h(Object message, B builder);

  public abstract T i(T first, T second);

  public abstract void j(Object message);

  public abstract int k(T message);

  public abstract int l(T message);
}
