// Stand-in for Minecraft's ItemStack, under Fabric's intermediary name; Minecraft provides the real one.
package net.minecraft;

import java.util.Optional;

public class class_1799 {
    /** EMPTY: no item, count 0. */
    public static final class_1799 field_8037 = new class_1799(null, 0);
    /** UNCOUNTED_CODEC: reads the id of a compound into a stack of one, ignoring any count. */
    public static final UncountedCodec field_49747 = new UncountedCodec();

    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public int method_7947() {
        return count;
    }

    public void method_7939(int count) {
        if (item != null) this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    /** toNbt: the stack's id and count. */
    public class_2520 method_57358(class_7225.class_7874 registries) {
        // This stub ignores the registries, unlike Minecraft, which encodes the stack through
        // them.
        class_2487 tag = new class_2487();
        tag.method_10566("id", class_2519.method_23256(item.id()));
        tag.method_10566("count", class_2497.method_23247(count));
        return tag;
    }

    public static class UncountedCodec {
        public ParseResult parse(class_2509 ops, class_2520 tag) {
            if (tag instanceof class_2487 compound && compound.getTags().get("id") instanceof class_2519 id)
                return new ParseResult(Optional.of(new class_1792(id.method_10714()).method_7854()));
            return new ParseResult(Optional.empty());
        }
    }

    public record ParseResult(Optional<class_1799> result) {
    }
}
