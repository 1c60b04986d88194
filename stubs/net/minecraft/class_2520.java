// Stand-in for Minecraft's NbtElement, under Fabric's intermediary name; Minecraft provides the real one.
package net.minecraft;

public interface class_2520 {
}
