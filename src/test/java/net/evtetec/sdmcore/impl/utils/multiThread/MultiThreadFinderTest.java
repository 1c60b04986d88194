/*
 * Checks that each finder returns the matching element or null, and that one finder searched again
 * finds the new target instead of repeating an earlier hit or miss. The collection and list
 * finders search the same five strings. The map finder searches by value, by key, and for the key
 * of a value, in multi- and single-thread forms.
 */
package net.evtetec.sdmcore.impl.utils.multiThread;

import static org.junit.jupiter.api.Assertions.*;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

class MultiThreadFinderTest {

    private static final List<String> ITEMS = List.of("a", "b", "c", "d", "e");

    /** A target that is there, one that is not, then a second target on the same finder. */
    private static void searchesAnew(Function<String, String> search, String there, String found,
                                     String other, String otherFound) {
        assertEquals(found, search.apply(there));
        // zz is in no collection, so null is expected.
        assertNull(search.apply("zz"));
        assertEquals(otherFound, search.apply(other));
    }

    @Test
    void collectionAndListFindersSearchAnewEachTime() {
        MultiThreadFinderCollection<String> collection = new MultiThreadFinderCollection<>(new LinkedHashSet<>(ITEMS));
        searchesAnew(collection::findMultiThread, "c", "c", "a", "a");
        searchesAnew(collection::findSingleThread, "e", "e", "b", "b");
        MultiThreadFinderList<String> list = new MultiThreadFinderList<>(ITEMS);
        searchesAnew(list::findMultiThread, "c", "c", "a", "a");
        searchesAnew(list::findSingleThread, "e", "e", "b", "b");
    }

    @Test
    void mapFinderSearchesByValueByKeyAndForAKeyAnewEachTime() {
        Map<String, String> map = new LinkedHashMap<>();
        // Values are the upper-case keys, so the three map searches give answers that can be told
        // apart: value C gives C, key e gives E, and value D gives its key d.
        for (String item : ITEMS) map.put(item, item.toUpperCase());
        MultiThreadFinderMap<String, String> finder = new MultiThreadFinderMap<>(map);
        searchesAnew(finder::findMultiThread, "C", "C", "A", "A");
        searchesAnew(finder::findMultiThreadByKey, "e", "E", "b", "B");
        searchesAnew(finder::findMultiThreadKey, "D", "d", "A", "a");
        searchesAnew(finder::findSingleThread, "C", "C", "A", "A");
        searchesAnew(finder::findSingleThreadByKey, "e", "E", "b", "B");
        searchesAnew(finder::findSingleThreadKey, "D", "d", "A", "a");
    }
}
