/*
 * Wraps one UTF-16 char as a node; asChar returns it, and DataIO writes it as two bytes.
 */
package net.evtetec.sdmcore.impl.utils.serializer.data.basic;

import net.evtetec.sdmcore.impl.utils.serializer.data.IData;

public class CharData implements IData {

    public final char c;

    public CharData(char c) {
        this.c = c;
    }

    @Override
    public char asChar() {
        return c;
    }

    @Override
    public String toString() {
        return String.valueOf(c);
    }
}
