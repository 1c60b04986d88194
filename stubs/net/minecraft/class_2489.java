// Stand-in for Minecraft's NbtDouble, under Fabric's intermediary name; Minecraft provides the real one.
package net.minecraft;

public class class_2489 implements class_2520 {
    private final double value;

    private class_2489(double value) {
        this.value = value;
    }

    public static class_2489 method_23241(double value) {
        return new class_2489(value);
    }

    public double method_10697() {
        return value;
    }
}
