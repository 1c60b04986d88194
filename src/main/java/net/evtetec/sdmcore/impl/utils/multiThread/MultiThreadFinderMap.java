package net.evtetec.sdmcore.impl.utils.multiThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import net.evtetec.sdmcore.impl.utils.multiThread.Abstract.AbstractMultiThreadFinderMap;

/**
 * Searches a map by value or by key, in parallel or sequentially, keeping the results in atomic
 * references.
 */
public class MultiThreadFinderMap<K, V> extends AbstractMultiThreadFinderMap<K, V> {

    private final long startTime;

    private final Map<K, V> map;
    /**
     * These references are shared by every search on the instance; each search clears the one it
     * returns before it starts.
     */
    private final AtomicReference<K> findObjectKey = new AtomicReference<>();
    private final AtomicReference<V> findObjectValue = new AtomicReference<>();

    private boolean isDebug = false;

    public MultiThreadFinderMap(Map<K, V> map) {
        this.startTime = System.nanoTime();
        this.map = map;
    }

    /**
     * This method enables the debug mode
     * @return this finder, for chaining
     * */
    public MultiThreadFinderMap<K, V> setDebug() {
        this.isDebug = true;
        return this;
    }

    public K findMultiThreadKey(V object) {
        findObjectKey.set(null);
        // Number of available threads
        int availableProcessors = Runtime.getRuntime().availableProcessors();

        // Limit the number of threads to the length of the map, using at least one
        int threads = Math.max(1, Math.min(map.size(), availableProcessors));

        // We create an ExecutorService with one thread per part
        ExecutorService executorService = Executors.newFixedThreadPool(threads);

        // We divide the map into n parts, where n is the number of threads
        List<Map<K, V>> splitMaps = splitMap(threads, map);

        List<Future<Void>> futures = new ArrayList<>();

        for (Map<K, V> subMap : splitMaps) {
            futures.add(executorService.submit(() -> {
                for (Map.Entry<K, V> entry : subMap.entrySet()) {
                    // If the element is already found, we exit the loop
                    if (findObjectKey.get() != null) return null;

                    // Null map values throw here, and the error is only printed after the tasks
                    // complete.
                    if (entry.getValue().equals(object)) {
                        // Concurrent matches may overwrite each other; each written key maps to an
                        // equal value.
                        findObjectKey.set(entry.getKey());
                        // After find the element, we immediately exit the loop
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
            e.printStackTrace();
        }

        if (isDebug) {
            printExecutionTime();
        }

        return findObjectKey.get();
    }

    @Override
    public V findMultiThread(V object) {
        findObjectValue.set(null);
        // Number of available threads
        int availableProcessors = Runtime.getRuntime().availableProcessors();

        // Limit the number of threads to the length of the map, using at least one
        int threads = Math.max(1, Math.min(map.size(), availableProcessors));

        // We create an ExecutorService with one thread per part
        ExecutorService executorService = Executors.newFixedThreadPool(threads);

        // We divide the map into n parts, where n is the number of threads
        List<Map<K, V>> splitMaps = splitMap(threads, map);

        List<Future<Void>> futures = new ArrayList<>();

        for (Map<K, V> subMap : splitMaps) {
            futures.add(executorService.submit(() -> {
                for (V value : subMap.values()) {
                    // If the element is already found, we exit the loop
                    if (findObjectValue.get() != null) return null;

                    if (value.equals(object)) {
                        findObjectValue.set(value);
                        // After find the element, we immediately exit the loop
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
            e.printStackTrace();
        }

        if (isDebug) {
            printExecutionTime();
        }

        return findObjectValue.get();
    }

    @Override
    public V findMultiThreadByKey(K object) {
        findObjectValue.set(null);

        // Number of available threads
        int availableProcessors = Runtime.getRuntime().availableProcessors();

        // Limit the number of threads to the length of the map, using at least one
        int threads = Math.max(1, Math.min(map.size(), availableProcessors));

        // We create an ExecutorService with one thread per part
        ExecutorService executorService = Executors.newFixedThreadPool(threads);

        // We divide the map into n parts, where n is the number of threads
        List<Map<K, V>> splitMaps = splitMap(threads, map);

        List<Future<Void>> futures = new ArrayList<>();

        for (Map<K, V> subMap : splitMaps) {
            futures.add(executorService.submit(() -> {
                for (K key : subMap.keySet()) {
                    // If the element is already found, we exit the loop
                    if (findObjectValue.get() != null) return null;

                    if (key.equals(object)) {
                        // A key mapped to null leaves the result empty, so the other workers keep
                        // searching.
                        findObjectValue.set(subMap.get(key));
                        // After find the element, we immediately exit the loop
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
            e.printStackTrace();
        }

        if (isDebug) {
            printExecutionTime();
        }

        return findObjectValue.get();
    }

    // Method for splitting the map into n parts
    private List<Map<K, V>> splitMap(int threads, Map<K, V> map) {
        List<Map<K, V>> splitMaps = new ArrayList<>();

        // Calculate the number of elements in each part
        List<K> keys = new ArrayList<>(map.keySet());
        // Example: 5 keys over 2 threads gives a chunk size of 3, so the parts hold 3 and 2 keys.
        int chunkSize = (int) Math.ceil((double) keys.size() / threads);

        // Split the map into n parts
        for (int i = 0; i < threads; i++) {
            int start = Math.min(i * chunkSize, keys.size());
            int end = Math.min(start + chunkSize, keys.size());
            List<K> subKeys = keys.subList(start, end);
            // Each part is a new HashMap built from the key snapshot, so the workers never iterate
            // the caller's map.
            Map<K, V> subMap = new HashMap<>();
            for (K key : subKeys) {
                // The original map is read once per key while splitting, before any task starts.
                subMap.put(key, map.get(key));
            }
            splitMaps.add(subMap);
        }

        return splitMaps;
    }


    /**
     * Reports time since construction, not since this call.
     */
    private void printExecutionTime() {
        long endTime = System.nanoTime();
        double durationInSeconds = (endTime - startTime) / 1_000_000_000.0; // переводим наносекунды в секунды
        System.out.println("MultiThread execution time: " + durationInSeconds + " seconds.");
    }

    @Override
    public V findSingleThread(V object) {
        findObjectValue.set(null);
        for(V value : map.values()) {
            if(value.equals(object)) {
                // Shared with the other searches by value and by key; each clears it at its start.
                findObjectValue.set(value);
                break;
            }
        }

        if(isDebug) {
            long endTime = System.nanoTime();
            long duration = endTime - startTime;
            double durationInSeconds = duration / 1_000_000_000.0; // переводим наносекунды в секунды
            System.out.println("SingleThread execution time: " + durationInSeconds + " seconds.");
        }

        return findObjectValue.get();
    }

    @Override
    public V findSingleThreadByKey(K object) {
        findObjectValue.set(null);
        // A linear scan over the keys; it does not use the map's own lookup.
        for(K key : map.keySet()) {
            if(key.equals(object)) {
                findObjectValue.set(map.get(key));
                break;
            }
        }

        if(isDebug) {
            long endTime = System.nanoTime();
            long duration = endTime - startTime;
            double durationInSeconds = duration / 1_000_000_000.0; // переводим наносекунды в секунды
            System.out.println("SingleThread execution time: " + durationInSeconds + " seconds.");
        }

        return findObjectValue.get();
    }

    public K findSingleThreadKey(V object) {
        findObjectKey.set(null);
        for(Map.Entry<K, V> entry : map.entrySet()) {
            // Null values throw here.
            if(entry.getValue().equals(object)) {
                findObjectKey.set(entry.getKey());
                break;
            }
        }

        if(isDebug) {
            long endTime = System.nanoTime();
            long duration = endTime - startTime;
            double durationInSeconds = duration / 1_000_000_000.0; // переводим наносекунды в секунды
            System.out.println("SingleThread execution time: " + durationInSeconds + " seconds.");
        }

        return findObjectKey.get();
    }

}
