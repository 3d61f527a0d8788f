package com.chartboost.heliumsdk.impl;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A doubly linked list of key-value entries, iterated from head to tail.
 */
public class LinkedMap implements Iterable {

    // Keeps track of mapping all iterator created by this LinkedMap.
    // So that when removing entry from this LinkedMap, it can notify the corresponding iterator
    // about the entry removal.
    // Needs to use WeakHashMap to have the iterator as key so that the iterator can be GC.
    public final WeakHashMap<MapListener, Boolean> iterators = new WeakHashMap<>();

    public MapNode head;
    public MapNode tail;
    public int size;

    public LinkedMap() {
        size = 0;
    }

    /**
     * Linear scan from head, so lookup costs O(size). Returns the first node whose key equals the
     * argument, or null when none does. Stored keys must be non-null because equals is called on
     * them.
     */
    public MapNode findEntry(Object key) {
        MapNode entry = head;
        while (entry != null) {
            if (entry.key.equals(key)) {
                return entry;
            }
            entry = entry.next;
        }
        return null;
    }

    public Object remove(Object key) {
        final MapNode entry = findEntry(key);
        if (entry == null) {
            return null;
        }

        // Size changes only after a matching node is found, so removing an absent key leaves it
        // untouched.
        size--;

        // Listeners are told before unlinking, while the node still holds its prev and next links,
        // so an iterator positioned on it can step past it.
        for (MapListener listener : iterators.keySet()) {
            listener.nodeRemoved(entry);
        }

        final MapNode entryPrev = entry.prev;
        final MapNode entryNext = entry.next;
        // Removing the head or tail moves that end to the neighbour. Removing the only node leaves
        // both head and tail null.
        if (entryPrev != null) {
            entryPrev.next = entryNext;
        } else {
            head = entryNext;
        }

        if (entryNext != null) {
            entryNext.prev = entryPrev;
        } else {
            tail = entryPrev;
        }

        // Clearing the links detaches the node so it no longer points into the list.
        entry.next = null;
        entry.prev = null;

        return entry.value;
    }

    /**
     * Two maps are equal if they have the same size and their entries are equal in iteration
     * order.
     *
     * @param o The object to compare with this instance.
     * @return {@code true} if the specified object is equal to the current map. {@code false}
     * otherwise.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof LinkedMap)) {
            return false;
        }

        LinkedMap linkedMap = (LinkedMap) o;
        if (size != linkedMap.size) {
            return false;
        }

        Iterator oldIterator = this.iterator();
        Iterator newIterator = linkedMap.iterator();
        while (oldIterator.hasNext() && newIterator.hasNext()) {
            Object oldApi = oldIterator.next();
            Object newApi = newIterator.next();
            // A null entry matches only a null entry.
            if ((oldApi == null && newApi != null) || (oldApi != null && !oldApi.equals(newApi))) {
                return false;
            }
        }

        // Equal only when both iterators run out together, even after the sizes matched.
        return !(oldIterator.hasNext() || newIterator.hasNext());
    }

    /**
     * Returns hash code value which is computed from hash values of all entries.
     *
     * @return this map's hash code value.
     */
    @Override
    public final int hashCode() {
        // Sum of entry hashes, wrapping on overflow; entries hashing 3 and 5 give 8. Every element
        // must be a Map.Entry or the cast fails.
        int hashCode = 0;
        Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            hashCode += entry.hashCode();
        }

        return hashCode;
    }

    /**
     * Returns an iterator over the entries of this map, from head to tail.
     */
    @Override
    public final Iterator iterator() {
        // equals, hashCode and toString also register their iterators here, each held only weakly.
        MapIterator iterator = new MapIterator(head, tail, 0);
        iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    /**
     * Returns an string representing elements of this object.
     */
    @Override
    public final String toString() {
        // An empty map prints "[]", and two entries print "[a, b]".
        StringBuilder result = new StringBuilder("[");
        Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            Object entry = iterator.next();
            result.append(entry.toString());
            if (iterator.hasNext()) {
                result.append(", ");
            }
        }
        result.append("]");
        return result.toString();
    }
}
