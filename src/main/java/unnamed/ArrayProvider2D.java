/*
 * Generic interface that supplies elements of type T both as a flat array and as a two-dimensional
 * array.
 */
package unnamed;

public interface ArrayProvider2D<T> {
    T[] getArray();

    T[][] get2DArray();
}
