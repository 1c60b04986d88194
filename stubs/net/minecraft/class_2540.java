// Stand-in for Minecraft's PacketByteBuf, under Fabric's intermediary name; Minecraft provides the real one.
package net.minecraft;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

public class class_2540 extends UnpooledHeapByteBuf {
    public class_2540() {
        // Minecraft's wraps a given buffer instead.
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
    }

    /** writeByte, returning this buffer. */
    public class_2540 method_52997(int value) {
        writeByte(value);
        return this;
    }
}
