/*
 * Wraps one float as a node; asFloat returns it, while asDouble throws instead of widening it.
 */
package net.evtetec.sdmcore.impl.utils.serializer.data.basic;

import net.evtetec.sdmcore.impl.utils.serializer.data.IData;

public class FloatData implements IData {

    public final float f;

    public FloatData(float f) {
        this.f = f;
    }

    @Override
    public float asFloat() {
        return f;
    }

    @Override
    public String toString() {
        return String.valueOf(f);
    }
}
