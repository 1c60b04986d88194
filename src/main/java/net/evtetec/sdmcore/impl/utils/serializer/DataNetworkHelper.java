/*
 * Bridges IData values and network buffers by handing the buffer to DataIO through Netty byte
 * streams. Writing returns the same buffer it was given, so calls can be chained.
 */
package net.evtetec.sdmcore.impl.utils.serializer;

import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import net.minecraft.class_2540;
import net.minecraft.class_9129;
import net.evtetec.sdmcore.impl.utils.serializer.data.IData;

public class DataNetworkHelper {

    public static class_2540 writeData(class_9129 buf, IData data) {

        // A null payload does not go through DataIO; the value 0 is written with method_52997
        // instead.
        if(data == null) buf.method_52997(0);
        else DataIO.write(data, new ByteBufOutputStream(buf));

        return buf;
    }

    /**
     * Reading always goes through DataIO, over the current read position of the buffer.
     */
    public static IData readData(class_9129 buf) {
        return DataIO.read(new ByteBufInputStream(buf));
    }
}
