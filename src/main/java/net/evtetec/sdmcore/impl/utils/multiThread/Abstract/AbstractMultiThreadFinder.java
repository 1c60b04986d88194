/*
 * Declares two abstract lookups, one multi-threaded and one single-threaded, that each take and
 * return an A.
 */
package net.evtetec.sdmcore.impl.utils.multiThread.Abstract;

public abstract class AbstractMultiThreadFinder<A> {


    public abstract A findMultiThread(A value);
    public abstract A findSingleThread(A value);
}
