// Stand-in for Minecraft's NbtByte, under Fabric's intermediary name; Minecraft provides the real one.
package net.minecraft;

public class class_2481 implements class_2520 {
    private final byte value;

    private class_2481(byte value) {
        this.value = value;
    }

    /**
     * This stub makes a new tag on each call, unlike Minecraft, which returns a cached tag per
     * value.
     */
    public static class_2481 method_23233(byte value) {
        return new class_2481(value);
    }

    public byte method_10698() {
        return value;
    }

    public static class_2481 method_23234(boolean value) {
        return method_23233((byte) (value ? 1 : 0));
    }
}
