// Stand-in for Minecraft's NbtInt, under Fabric's intermediary name; Minecraft provides the real one.
package net.minecraft;

public class class_2497 implements class_2520 {
    private final int value;

    private class_2497(int value) {
        this.value = value;
    }

    public static class_2497 method_23247(int value) {
        return new class_2497(value);
    }

    public int method_10701() {
        return value;
    }
}
