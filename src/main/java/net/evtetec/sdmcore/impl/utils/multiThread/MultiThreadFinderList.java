package net.evtetec.sdmcore.impl.utils.multiThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import net.evtetec.sdmcore.impl.utils.multiThread.Abstract.AbstractMultiThreadFinder;

/**
 * Same search as the collection finder, but splits the given list in place without copying.
 */
public class MultiThreadFinderList<A> extends AbstractMultiThreadFinder<A> {

    private final long startTime;

    private final List<A> array;
    /**
     * Volatile so workers see a match found by another thread and stop early.
     */
    private volatile A findObject = null;

    private boolean isDebug = false;

    /**
     * The list is held by reference; changing it during a search can make the sublist views throw.
     */
    public MultiThreadFinderList(List<A> array) {
        this.startTime = System.nanoTime();
        this.array = array;
    }

    /**
     * This method enables the debug mode
     * @return this finder, for chaining
     * */
    public MultiThreadFinderList<A> setDebug() {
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

        // Limit the number of threads to the length of the array, using at least one
        int threads = Math.max(1, Math.min(array.size(), availableProcessors));

        // We create an ExecutorService with one thread per part
        ExecutorService executorService = Executors.newFixedThreadPool(threads);

        // We divide the list into n parts, where n is the number of threads
        List<List<A>> splitLists = splitArray(threads, array);

        List<Future<Void>> futures = new ArrayList<>();

        for(List<A> splitList : splitLists) {
            futures.add(executorService.submit (() -> {
                for (A a : splitList) {
                    //If the element is already found, we exit the loop
                    if (findObject != null) return null;

                    if(a.equals(object)) {
                        // Locks on the lambda's enclosing finder and checks again, so the first
                        // match to get the lock is kept.
                        synchronized (this) {
                            if(findObject == null) {
                                findObject = a;
                            }
                        }
                        //After find the element, we immediately exit the loop
                        return null;
                    }
                }
                return null;
            }));
        }

        // No new tasks are accepted; the submitted ones keep running
        executorService.shutdown();

        // We wait for each task to complete
        try {
            for (Future<Void> future : futures) {
                future.get();
            }
        } catch (InterruptedException | ExecutionException e) {
            // Errors are printed only; a partial result may still be returned.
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
        for(A element : array) {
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

    // Method for splitting the list into n parts
    private List<List<A>> splitArray(int threads, List<A> array) {
        List<List<A>> arrays = new ArrayList<>();

        // Calculate the number of elements in each part
        int chunkSize = (int) Math.ceil((double) array.size() / threads);

        // Split the array into n parts
        for (int i = 0; i < threads; i++) {
            // Clamping the start keeps trailing parts empty when the chunks run out early.
            int start = Math.min(i * chunkSize, array.size());
            int end = Math.min(start + chunkSize, array.size());
            // These are views on the caller's list, not copies.
            arrays.add(array.subList(start, end));
        }

        return arrays;
    }

}
