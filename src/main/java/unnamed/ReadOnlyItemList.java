/*
 * Presents a fixed array of Feature items as an immutable List that is itself a Feature. The
 * constructor derives a key and a joined title from the array once. Equality, hashing and toString
 * use only that key, while membership, indexing and iteration read the array directly. Every
 * mutating List method throws UnsupportedOperationException, and size goes through itemCount.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.function.UnaryOperator;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ReadOnlyItemList implements Feature, List, KMappedMarker {
   /**
    * Derived once from the items at construction and never recomputed.
    */
   public final String key;
   public final String name;
   public final String title;
   /**
    * Holds the caller's array itself, which getItems also returns, so a change made through either
    * reference shows up in the list.
    */
   public final Feature[] items;
   /**
    * Always 1 for this class; getKind boxes it.
    */
   public final int kind;

   @Override
   public Integer getKind() {
      return this.kind;
   }

   /**
    * The title is built by joining the items with ", " as separator.
    */
   public ReadOnlyItemList(String name, Feature[] ipaz) {
      Intrinsics.checkNotNullParameter(ipaz, "ipaz");
      this.name = name;
      this.items = ipaz;
      this.key = IpaFormat.toKeyDefault(ipaz, null, 1, null);
      this.title = IpaFormat.join(ipaz, ", ");
      this.kind = 1;
   }

   @Override
   public void add(int index, Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean add(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean addAll(int index, Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean addAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   /**
    * Arguments that are not a Feature, null included, give false without touching the array.
    */
   @Override
   public final boolean contains(Object element) {
      boolean found;
      if (element instanceof Feature) {
         found = this.containsItem((Feature)element);
      } else {
         found = false;
      }

      return found;
   }

   @Override
   public boolean containsAll(Collection elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      if (elements.isEmpty()) {
         return true;
      } else {
         Iterator iterator = elements.iterator();

         Feature element;
         do {
            if (!iterator.hasNext()) {
               return true;
            }

            element = (Feature)iterator.next();
         } while(ArraysKt.contains(this.items, element));

         return false;
      }
   }

   public boolean containsItem(Feature element) {
      Intrinsics.checkNotNullParameter(element, "element");
      return ArraysKt.contains(this.items, element);
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof Feature && Intrinsics.areEqual(((Feature)other).getKey(), this.getKey());
   }

   /**
    * An index outside the array throws ArrayIndexOutOfBoundsException from the array access.
    */
   @Override
   public Feature get(int index) {
      return this.items[index];
   }

   public String getTitle() {
      return this.title;
   }

   @Override
   public int hashCode() {
      return this.getKey().hashCode();
   }

   /**
    * Gives -1 for arguments that are not a Feature, the same value List uses for an absent
    * element.
    */
   @Override
   public final int indexOf(Object element) {
      int index;
      if (element instanceof Feature) {
         index = this.indexOfItem((Feature)element);
      } else {
         index = -1;
      }

      return index;
   }

   @Override
   public boolean isEmpty() {
      return this.items.length == 0;
   }

   @Override
   public Iterator<Feature> iterator() {
      return ArrayIteratorKt.iterator(this.items);
   }

   public String getName() {
      return this.name;
   }

   @Override
   public final int lastIndexOf(Object element) {
      int index;
      if (element instanceof Feature) {
         index = this.lastIndexOfItem((Feature)element);
      } else {
         index = -1;
      }

      return index;
   }

   public int lastIndexOfItem(Feature element) {
      Intrinsics.checkNotNullParameter(element, "element");
      return ArraysKt.lastIndexOf(this.items, element);
   }

   @Override
   public ListIterator<Feature> listIterator() {
      // The iterators and subList are backed by a list view over the same array, so they reflect
      // its current contents.
      return ArraysKt.asList(this.items).listIterator();
   }

   @Override
   public ListIterator<Feature> listIterator(int index) {
      return ArraysKt.asList(this.items).listIterator(index);
   }

   public final Feature[] getItems() {
      return this.items;
   }

   /**
    * size delegates here, so an override changes the reported size while iteration still walks the
    * whole array.
    */
   public int itemCount() {
      return this.items.length;
   }

   @Override
   public String getKey() {
      return this.key;
   }

   @Override
   public Object remove(int index) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean remove(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean removeAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public void replaceAll(UnaryOperator operator) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean retainAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public Object set(int index, Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final int size() {
      return this.itemCount();
   }

   @Override
   public void sort(Comparator comparator) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public List<Feature> subList(int fromIndex, int toIndex) {
      return ArraysKt.asList(this.items).subList(fromIndex, toIndex);
   }

   @Override
   public Object[] toArray() {
      // Conversion goes through the Kotlin helper, which relies on this list's size and iterator.
      return CollectionToArray.toArray(this);
   }

   @Override
   public Object[] toArray(Object[] target) {
      return CollectionToArray.toArray(this, target);
   }

   @Override
   public String toString() {
      // Wraps the key in slashes; for key abc the result is /abc/.
      return '/' + this.getKey() + '/';
   }

   /**
    * Compares items for equality and returns the first matching index, or -1 when nothing matches.
    */
   public int indexOfItem(Feature element) {
      Intrinsics.checkNotNullParameter(element, "element");
      return ArraysKt.indexOf(this.items, element);
   }
}
