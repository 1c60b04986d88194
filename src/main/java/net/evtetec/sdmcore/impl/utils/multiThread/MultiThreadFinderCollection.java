package net.evtetec.sdmcore.impl.utils.multiThread;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import net.evtetec.sdmcore.impl.utils.multiThread.Abstract.AbstractMultiThreadFinder;

/**
 * Searches a collection for an element equal to the target, either across a thread pool or
 * sequentially.
 */
public class MultiThreadFinderCollection<A> extends AbstractMultiThreadFinder<A> {

    /**
     * Set at construction, so the debug timing includes all time since the finder was made, not
     * only the search.
     */
    private final long startTime;

    private final Collection<A> collection;
    /**
     * Volatile so the write made by one worker is seen by the others as their stop signal and by
     * the caller after the futures complete.
     */
    private volatile A findObject = null;

    private boolean isDebug = false;

    public MultiThreadFinderCollection(Collection<A> collection) {
        this.startTime = System.nanoTime();
        this.collection = collection;
    }

    /**
     * This method enables the debug mode
     * @return this finder, for chaining
     * */
    public MultiThreadFinderCollection<A> setDebug() {
        this.isDebug = true;
        return this;
    }

    /**
     * This method allows you to find an object in a MultiThread environment
     * */
    @Override
    public A findMultiThread(A object) {
        findObject = null;
        // Number of available threads
        int availableProcessors = Runtime.getRuntime().availableProcessors();

        // Limit the number of threads to the length of the collection, using at least one
        int threads = Math.max(1, Math.min(collection.size(), availableProcessors));

        // We create an ExecutorService with one thread per part
        ExecutorService executorService = Executors.newFixedThreadPool(threads);

        // We divide the collection into n parts, where n is the number of threads
        List<List<A>> splitLists = splitArray(threads, collection);

        List<Future<?>> futures = new ArrayList<>();

        for(List<A> splitList : splitLists) {
            futures.add(executorService.submit (() -> {
                for (A a : splitList) {
                    //If the element is already found, we exit the loop
                    if (findObject != null) return;

                    // Elements must be non-null, or equals throws and the failure surfaces through
                    // the future.
                    if(a.equals(object)) {
                        // Two workers can both match; the last write wins, and either value equals
                        // the target.
                        findObject = a;
                        //After find the element, we immediately exit the loop
                        return;
                    }
                }
            }));
        }

        // No new tasks are accepted; the submitted ones keep running
        executorService.shutdown();

        // We wait for each task to complete
        try {
            for (Future<?> future : futures) {
                future.get();
            }
        } catch (InterruptedException | ExecutionException e) {
            // Failures are only printed; the method still returns whatever was found, possibly
            // null.
            e.printStackTrace();
        }

        if(isDebug) {
            long endTime = System.nanoTime();
            long duration = endTime - startTime;
            double durationInSeconds = duration / 1_000_000_000.0; // переводим наносекунды в секунды
            System.out.println("MultiThread execution time: " + durationInSeconds + " seconds.");
        }

        return findObject;
    }

    @Override
    public A findSingleThread(A object) {
        findObject = null;
        for(A element : collection) {
            if(element.equals(object)) {
                findObject = element;
                //After find the element, we immediately exit the loop
                break;
            }
        }

        if(isDebug) {
            long endTime = System.nanoTime();
            long duration = endTime - startTime;
            double durationInSeconds = duration / 1_000_000_000.0; // переводим наносекунды в секунды
            System.out.println("SingleThread execution time: " + durationInSeconds + " seconds.");
        }

        return findObject;
    }

    // Method for splitting the collection into n parts
    private List<List<A>> splitArray(int threads, Collection<A> array) {
        List<List<A>> arrays = new ArrayList<>();

        // Calculate the number of elements in each part
        int chunkSize = (int) Math.ceil((double) array.size() / threads);

        // Copying into a list gives index-based sublists over a collection with no indices.
        List<A> copy = new ArrayList<>(array);

        // Split the collection into n parts
        for (int i = 0; i < threads; i++) {
            // Clamped so later parts become empty instead of going out of range, e.g. 2 elements
            // over 1 thread or an empty collection.
            int start = Math.min(i * chunkSize, copy.size());
            int end = Math.min(start + chunkSize, copy.size());
            arrays.add(copy.subList(start, end));
        }

        return arrays;
    }
}
