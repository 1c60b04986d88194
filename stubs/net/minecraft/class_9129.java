// Stand-in for Minecraft's RegistryByteBuf, under Fabric's intermediary name; Minecraft provides the real one.
package net.minecraft;

/**
 * Carries no registry manager, unlike Minecraft's.
 */
public class class_9129 extends class_2540 {
}
