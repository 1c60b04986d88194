package net.evtetec.sdmcore.impl.utils.serializer.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A node mapping nodes to nodes, kept in the order they were put.
 */
public class MapData<K extends IData, V extends IData> implements IData {

    public final Map<K, V> data = new LinkedHashMap<>();

    /**
     * Nodes don't override equals, so two equal-looking keys make two separate entries.
     */
    public void putValue(K key, V value) {
        data.put(key, value);
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
