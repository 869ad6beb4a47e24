/*
 * Wraps AbstractList so that add, addAll, clear, remove, removeAll and retainAll each call
 * checkMutable first, which throws once the public mutable flag is false. makeImmutable clears the
 * flag and nothing here sets it back. equals and hashCode read elements only through size() and
 * get(int), which subclasses supply.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/**
 * List whose bulk and single-element add, clear and remove calls throw
 * UnsupportedOperationException once makeImmutable() has frozen it.
 */
public abstract class ModifiableList<E> extends AbstractList<E> implements ProtobufList<E> {
    public boolean mutable = true;

    public boolean add(E e) {
        checkMutable();
        return super.add(e);
    }

    public boolean addAll(int i, Collection<? extends E> collection) {
        checkMutable();
        return super.addAll(i, collection);
    }

    public boolean addAll(Collection<? extends E> collection) {
        checkMutable();
        return super.addAll(collection);
    }

    public void clear() {
        checkMutable();
        super.clear();
    }

    public void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Lists without the RandomAccess marker use AbstractList's comparison, and only
        // RandomAccess lists get the indexed loop below.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            // Elements are compared with get(i).equals, so a null element in this list throws
            // NullPointerException.
            if (!get(i).equals(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Uses the 31-based List.hashCode formula: elements hashing 2 and 5 give (1*31+2)*31+5
            // = 1028. It works whether or not the list is frozen.
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public boolean isModifiable() {
        return mutable;
    }

    public boolean remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    public boolean removeAll(Collection<? extends Object> collection) {
        checkMutable();
        return super.removeAll(collection);
    }

    public boolean retainAll(Collection<? extends Object> collection) {
        checkMutable();
        return super.retainAll(collection);
    }

    @Override
    public final void makeImmutable() {
        mutable = false;
    }
}
