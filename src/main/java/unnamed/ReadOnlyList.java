/*
 * Base for lists that reject changes by index. The indexed add, addAll, remove and set throw
 * UnsupportedOperationException. Equality, hashing and the index searches are all computed by
 * walking the elements through iterator() and listIterator(), so they rely on those iterators and
 * on size().
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends AbstractImmutableCollection implements List {
   public ReadOnlyList() {}

   public ReadOnlyList(int unused) {}

   @Override
   public final boolean addAll(int location, Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object remove(int location) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object set(int location, Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final void add(int location, Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public List subList(int fromIndex, int toIndex) {
      return new ReadOnlySubList(this, fromIndex, toIndex);
   }

   @Override
   public Iterator iterator() {
      return new ReadOnlyIterator(this);
   }

   @Override
   public final ListIterator listIterator() {
      return new ReadOnlyListIterator(this, 0);
   }

   @Override
   public final ListIterator listIterator(int index) {
      return new ReadOnlyListIterator(this, index);
   }

   /**
    * Equal to any List of any class with the same size and pairwise equal elements in order.
    * Checking size first means the other iterator is never advanced past its end.
    */
   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof List)) {
         return false;
      }
      Collection other = (Collection) obj;
      if (this.size() == other.size()) {
         Iterator otherIterator = other.iterator();
         Iterator thisIterator = this.iterator();
         while (thisIterator.hasNext()) {
            if (!Intrinsics.areEqual(thisIterator.next(), otherIterator.next())) {
               return false;
            }
         }
         return true;
      } else {
         return false;
      }
   }

   /**
    * Follows the List hash rule: start at 1, then for each element multiply by 31 and add its
    * hash, with null counting as 0. For elements hashing to 1 and 2 this gives 1*31+1 = 32, then
    * 32*31+2 = 994.
    */
   @Override
   public final int hashCode() {
      Iterator iterator = this.iterator();
      int hash = 1;
      while (iterator.hasNext()) {
         Object element = iterator.next();
         hash = hash * 31;
         hash += element == null ? 0 : element.hashCode();
      }
      return hash;
   }

   /**
    * Scans from the front and returns the first match; an empty list or no match gives -1.
    */
   @Override
   public int indexOf(Object element) {
      int index = 0;
      Iterator iterator = this.iterator();
      while (iterator.hasNext()) {
         Object current = iterator.next();
         if (Intrinsics.areEqual(current, element)) {
            return index;
         }
         ++index;
      }
      return -1;
   }

   @Override
   public int lastIndexOf(Object element) {
      // Starts the iterator past the last element and walks backward. After previous() returns
      // index i, nextIndex() is i, so searching [a, b, a] for a returns 2.
      ListIterator iterator = this.listIterator(this.size());
      while (iterator.hasPrevious()) {
         if (Intrinsics.areEqual(iterator.previous(), element)) {
            return iterator.nextIndex();
         }
      }
      return -1;
   }
}
