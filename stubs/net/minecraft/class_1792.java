// Stand-in for Minecraft's Item, under Fabric's intermediary name; Minecraft provides the real one.
package net.minecraft;

/** An item known by its id, such as minecraft:diamond. */
public record class_1792(String id) {
    public class_1799 method_7854() {
        return new class_1799(this, 1);
    }

    @Override
    public String toString() {
        return id;
    }
}
