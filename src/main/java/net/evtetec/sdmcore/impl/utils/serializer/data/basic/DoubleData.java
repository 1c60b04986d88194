/*
 * Wraps one double as a node; asDouble returns it, and DataIO writes it as eight bytes after type
 * 11.
 */
package net.evtetec.sdmcore.impl.utils.serializer.data.basic;

import net.evtetec.sdmcore.impl.utils.serializer.data.IData;

public class DoubleData implements IData {

    public final double d;

    public DoubleData(double d) {
        this.d = d;
    }

    @Override
    public double asDouble() {
        return d;
    }

    @Override
    public String toString() {
        return String.valueOf(d);
    }
}
