// Stand-in for Minecraft's AbstractNbtList, under Fabric's intermediary name; Minecraft provides the real one.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public abstract class class_2483<T extends class_2520> extends AbstractList<T> implements class_2520 {
    protected final List<T> elements = new ArrayList<>();

    @Override
    public T get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
