/*
 * Adds key-based multi-threaded and single-threaded lookups that return V to the value-based
 * finder.
 */
package net.evtetec.sdmcore.impl.utils.multiThread.Abstract;

public abstract class AbstractMultiThreadFinderMap<K, V> extends AbstractMultiThreadFinder<V> {

    public abstract V findMultiThreadByKey(K key);
    public abstract V findSingleThreadByKey(K key);
}
