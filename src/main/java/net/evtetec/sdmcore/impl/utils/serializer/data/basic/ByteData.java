/*
 * Wraps one byte as a node; asByte returns it, and any other accessor throws as IData's defaults
 * do.
 */
package net.evtetec.sdmcore.impl.utils.serializer.data.basic;

import net.evtetec.sdmcore.impl.utils.serializer.data.IData;

public class ByteData implements IData {

    public final byte b;

    public ByteData(byte b) {
        this.b = b;
    }

    @Override
    public byte asByte() {
        return b;
    }

    @Override
    public String toString() {
        return String.valueOf(b);
    }
}
