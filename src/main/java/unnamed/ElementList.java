package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * An indexable list of elements.
 */
public abstract class ElementList {
    public final ArrayList<Element> elements;

    /**
     * Keeps the caller's list itself, not a copy, so changes made through either reference are
     * shared.
     */
    public ElementList(int capacity, ArrayList<Element> elements) {
        Intrinsics.checkNotNull(elements, "l");
        this.elements = elements;
    }

    /**
     * Adds the element, unless both it and the last element in the list are markers.
     */
    public final boolean addElement(Element element) {
        Intrinsics.checkNotNull(element, "element");
        // Returns false and leaves the list unchanged when a marker would follow a marker. A null
        // last element is never a marker, so the element is added.
        return (element instanceof MarkerElement && CollectionsKt.lastOrNull(elements) instanceof MarkerElement)
               ? false
               : elements.add(element);
    }

    /**
     * Returns true if [index] is greater than the index of the given [element].
     */
    public final boolean isLaterThan(Element element, long index) {
        return index > element.getIndex();
    }

    /**
     * Returns true if there is no element, or if [index] is greater than the index of the given
     * [element].
     */
    public final boolean isPastEnd(long index, Element element) {
        return (element == null) || isLaterThan(element, index);
    }

    /**
     * Returns true if [index] is non-negative, below Integer.MAX_VALUE and past the index of the
     * last element in the list.
     */
    public final boolean isValidPosition(long index) {
        // With no last element, any index in range passes. If the last index is 5, then 6 passes and 5 does not.
        return (index >= 0) && (index < Integer.MAX_VALUE) && isPastEnd(index, CollectionsKt.lastOrNull(elements));
    }
}
