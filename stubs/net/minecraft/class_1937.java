// Stand-in for Minecraft's World: its side, a seeded random and one light level that the host sets.
package net.minecraft;

public final class class_1937 {
    public final boolean field_9236;
    public final class_5819 field_9229;
    public int light = 15;

    public class_1937(boolean isClient, long seed) {
        field_9236 = isClient;
        field_9229 = new class_5819(seed);
    }

    public int method_22339(class_2338 pos) { return light; }

    public static final class class_5819 extends java.util.Random {
        class_5819(long seed) { super(seed); }
        public int method_43048(int bound) { return nextInt(bound); }
        public float method_43057() { return nextFloat(); }
    }

    public record class_2338() {}
}
