package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

/**
 * View group element sequences.
 */
public final class ViewGroupChildren {

    /**
     * The sequence of children in a ViewGroup.
     * @param viewGroup The view group.
     * @return The children sequence.
     */
    public static final Sequence<View> children(final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "$this$children");
        return new Sequence<View>() {
            @Override
            public Iterator<View> iterator() {
                // A fresh iterator is made per call, so the sequence can be walked more than once.
                return ViewGroupChildren.childIterator(viewGroup);
            }
        };
    }

    /**
     * Creates an iterator of the view group.
     * @param viewGroup The view group.
     * @return The iterator.
     */
    public static final Iterator<View> childIterator(final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "$this$iterator");

        final class ChildViewIterator implements Iterator<View>, KMappedMarker {
            public int index;

            @Override
            public View next() {
                // getChildAt returns null past the end. The index has already advanced when that
                // throws.
                final View childAt = viewGroup.getChildAt(this.index++);
                if (childAt == null) {
                    throw new IndexOutOfBoundsException();
                }
                return childAt;
            }

            @Override
            public void remove() {
                // Stepping back means the child that shifts into the removed slot is the next one
                // returned.
                viewGroup.removeViewAt(--this.index);
            }

            @Override
            public boolean hasNext() {
                // This reads the live child count, so views added or removed during iteration are
                // seen.
                return this.index < viewGroup.getChildCount();
            }
        }

        return new ChildViewIterator();
    }
}
