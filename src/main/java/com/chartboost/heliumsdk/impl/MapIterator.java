package com.chartboost.heliumsdk.impl;

import java.util.Iterator;

/**
 * Walks a LinkedMap's nodes from a start node to an end node, head to tail. As a MapListener it
 * steps past a node being removed, so removal while iterating neither ends nor breaks the walk.
 */
public class MapIterator implements Iterator, MapListener {

    public MapNode next;
    public MapNode end;
    // 0: head to tail, the only kind LinkedMap makes.
    public final int kind;

    public MapIterator(MapNode start, MapNode end, int kind) {
        this.next = start;
        this.end = end;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public Object next() {
        MapNode result = next;
        next = result == end ? null : result.next;
        return result;
    }

    // Called while the node still holds its links.
    @Override
    public void nodeRemoved(MapNode node) {
        if (node == next) {
            next = node == end ? null : node.next;
        }
        if (node == end) {
            end = node.prev;
        }
    }
}
