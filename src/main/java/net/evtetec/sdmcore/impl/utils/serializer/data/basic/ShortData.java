/*
 * Wraps one short as a node; asShort returns it, so a value stored as a short must be read back
 * with asShort.
 */
package net.evtetec.sdmcore.impl.utils.serializer.data.basic;

import net.evtetec.sdmcore.impl.utils.serializer.data.IData;

public class ShortData implements IData {

    public final short aShort;

    public ShortData(short aShort) {
        this.aShort = aShort;
    }

    @Override
    public short asShort() {
        return aShort;
    }

    @Override
    public String toString() {
        return String.valueOf(aShort);
    }
}
