// Stand-in for Minecraft's Item and its Settings.
package net.minecraft;

public class class_1792 {
    public class_1792(class_1793 settings) {}

    // An item with no use of its own passes.
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return new class_1271<>(user.method_5998(hand), false);
    }

    public static class class_1793 {
        /**
         * Max count is ignored here; Minecraft keeps it.
         */
        public class_1793 method_7889(int maxCount) { return this; }
    }
}
