// Stand-in for Minecraft's RegistryWrapper, under Fabric's intermediary name; Minecraft provides the real one.
package net.minecraft;

public interface class_7225 {
    // Stand-in for RegistryWrapper.WrapperLookup: the game's getOps wraps the ops with its registries.
    interface class_7874 {
        default class_2509 method_57093(class_2509 ops) {
            return ops;
        }
    }
}
