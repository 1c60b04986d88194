// Stand-in for Minecraft's NbtCompound, under Fabric's intermediary name; Minecraft provides the real one.
// It implements the mod's CompoundTagAccessor itself, as the game's Mixin runtime makes the real one do.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.evtetec.sdmcore.impl.mixin.nbt.CompoundTagAccessor;

public class class_2487 implements class_2520, CompoundTagAccessor {
    private final Map<String, class_2520> field_11515 = new HashMap<>();

    /**
     * Minecraft's put also returns the replaced element.
     */
    public void method_10566(String key, class_2520 element) {
        field_11515.put(key, element);
    }

    public boolean method_33133() {
        return field_11515.isEmpty();
    }

    @Override
    public Map<String, class_2520> getTags() {
        return field_11515;
    }
}
