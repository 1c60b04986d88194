/*
 * Wraps one boolean as a node; asBool returns it, and DataIO writes it as type 4 plus one byte.
 */
package net.evtetec.sdmcore.impl.utils.serializer.data.basic;

import net.evtetec.sdmcore.impl.utils.serializer.data.IData;

public class BoolData implements IData {

    public final boolean v;

    public BoolData(boolean v) {
        this.v = v;
    }

    @Override
    public boolean asBool() {
        return v;
    }

    @Override
    public String toString() {
        return String.valueOf(v);
    }
}
