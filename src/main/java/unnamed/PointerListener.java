/*
 * Receives drag start and end coordinates, each with a pointer index.
 */
package unnamed;

public interface PointerListener {
    void onDragStart(float x, float y, int pointer);

    void onDragEnd(float x, float y, int pointer);
}
