package net.evtetec.sdmcore.impl.utils.serializer.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A node holding an ordered list of nodes.
 */
public class ListData<T extends IData> implements IData {

    public final List<T> data = new ArrayList<>();

    /**
     * Null is accepted; DataIO writes it as type 0 and reads it back as null.
     */
    public void addValue(T value) {
        data.add(value);
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
