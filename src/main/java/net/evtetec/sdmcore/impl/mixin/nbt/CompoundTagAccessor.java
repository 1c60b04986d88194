package net.evtetec.sdmcore.impl.mixin.nbt;

import java.util.Map;

import net.minecraft.class_2487;
import net.minecraft.class_2520;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the entries of a compound tag; the game's Mixin runtime applies it to every class_2487.
 */
@Mixin(class_2487.class)
public interface CompoundTagAccessor {

    /**
     * Returns the field itself, so changing the map changes the tag.
     */
    @Accessor("field_11515")
    Map<String, class_2520> getTags();
}
