// Stand-in for Minecraft's NbtByteArray, under Fabric's intermediary name; Minecraft provides the real one.
package net.minecraft;

public class class_2479 extends class_2483<class_2481> {
    public class_2479(byte[] values) {
        for (byte value : values) elements.add(class_2481.method_23233(value));
    }
}
