/*
 * Wraps one long as a node; asLong returns it, and DataIO writes it as eight bytes.
 */
package net.evtetec.sdmcore.impl.utils.serializer.data.basic;

import net.evtetec.sdmcore.impl.utils.serializer.data.IData;

public class LongData implements IData {

    public final long l;

    public LongData(long l) {
        this.l = l;
    }

    @Override
    public long asLong() {
        return l;
    }

    @Override
    public String toString() {
        return String.valueOf(l);
    }
}
