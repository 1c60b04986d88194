// Stand-in for Minecraft's NbtList, under Fabric's intermediary name; Minecraft provides the real one.
package net.minecraft;

public class class_2499 extends class_2483<class_2520> {
    @Override
    public boolean add(class_2520 element) {
        return elements.add(element);
    }
}
