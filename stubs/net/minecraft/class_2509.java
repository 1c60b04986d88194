// Stand-in for Minecraft's NbtOps, under Fabric's intermediary name; Minecraft provides the real one.
package net.minecraft;

public class class_2509 {
    public static final class_2509 field_11560 = new class_2509();

    private class_2509() {
    }
}
