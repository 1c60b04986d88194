// Stand-in for Minecraft's NbtFloat, under Fabric's intermediary name; Minecraft provides the real one.
package net.minecraft;

public class class_2494 implements class_2520 {
    private final float value;

    private class_2494(float value) {
        this.value = value;
    }

    public static class_2494 method_23244(float value) {
        return new class_2494(value);
    }

    public float method_10700() {
        return value;
    }
}
