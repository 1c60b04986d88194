// Stand-in for Minecraft's NbtShort, under Fabric's intermediary name; Minecraft provides the real one.
package net.minecraft;

public class class_2516 implements class_2520 {
    private final short value;

    private class_2516(short value) {
        this.value = value;
    }

    public static class_2516 method_23254(short value) {
        return new class_2516(value);
    }

    public short method_10696() {
        return value;
    }
}
