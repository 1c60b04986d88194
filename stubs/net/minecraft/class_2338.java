// Stand-in for Minecraft's BlockPos, under Fabric's intermediary name; Minecraft provides the real one.
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }
}
