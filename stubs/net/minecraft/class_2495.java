// Stand-in for Minecraft's NbtIntArray, under Fabric's intermediary name; Minecraft provides the real one.
package net.minecraft;

public class class_2495 extends class_2483<class_2497> {
    public class_2495(int[] values) {
        // Copies the values now; Minecraft's keeps and reads the given array.
        for (int value : values) elements.add(class_2497.method_23247(value));
    }
}
