/*
 * Wraps one int as a node; asInt returns it, and asLong throws rather than widening, as IData's
 * defaults do.
 */
package net.evtetec.sdmcore.impl.utils.serializer.data.basic;

import net.evtetec.sdmcore.impl.utils.serializer.data.IData;

public class IntData implements IData {

    public final int value;

    public IntData(int value) {
        this.value = value;
    }

    @Override
    public int asInt() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
