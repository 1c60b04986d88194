/*
 * Wraps one String as a node; asString returns it, and toString goes through String.valueOf, so a
 * null value prints as null.
 */
package net.evtetec.sdmcore.impl.utils.serializer.data.basic;

import net.evtetec.sdmcore.impl.utils.serializer.data.IData;

public class StringData implements IData {

    public final String value;

    public StringData(String value) {
        this.value = value;
    }

    @Override
    public String asString() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
