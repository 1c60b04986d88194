// Does the game's part, and no more: in the game, Minecraft makes the item stacks, the registry
// lookup and the packet buffers that other mods hand to SDM Core; here the stand-ins in stubs/ do.
package example;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_7225;
import net.minecraft.class_9129;
import net.evtetec.sdmcore.impl.utils.serializer.DataNetworkHelper;
import net.evtetec.sdmcore.impl.utils.serializer.SDMSerializerHelper;
import net.evtetec.sdmcore.impl.utils.serializer.data.KeyData;

/**
 * Saves each item stack given as an id and a count, sends it through a packet buffer and restores
 * it, printing the saved data and the restored item and count.
 */
public class ItemStackExample {

    public static void main(String[] args) {
        if (args.length == 0 || args.length % 2 != 0) {
            System.err.println("usage: ITEM_ID COUNT [ITEM_ID COUNT ...], e.g. minecraft:diamond 5");
            System.exit(2);
        }
        class_7225.class_7874 registries = new class_7225.class_7874() {};
        for (int i = 0; i < args.length; i += 2) {
            class_1799 stack = new class_1799(new class_1792(args[i]), Integer.parseInt(args[i + 1]));
            KeyData saved = new KeyData();
            SDMSerializerHelper.serializeItemStack(saved, "stack", stack, registries);

            class_9129 buf = new class_9129();
            DataNetworkHelper.writeData(buf, saved);
            KeyData received = (KeyData) DataNetworkHelper.readData(buf);
            class_1799 restored = SDMSerializerHelper.deserializeItemStack(received, "stack", registries);

            System.out.println("saved " + saved + " -> restored " + restored.method_7909().id() + " x"
                    + restored.method_7947());
        }
    }
}
