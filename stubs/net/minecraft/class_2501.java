// Stand-in for Minecraft's NbtLongArray, under Fabric's intermediary name; Minecraft provides the real one.
package net.minecraft;

public class class_2501 extends class_2483<class_2503> {
    public class_2501(long[] values) {
        // Copies the values now; Minecraft's keeps and reads the given array.
        for (long value : values) elements.add(class_2503.method_23251(value));
    }
}
