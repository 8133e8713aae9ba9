// Stand-in for Minecraft's PlayerEntity: the stacks in its hands, its abilities and the messages it was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1657 {
    public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public final Abilities abilities = new Abilities();
    public final List<Message> messages = new ArrayList<>();

    /**
     * An empty hand gives null here, not Minecraft's empty stack.
     */
    public class_1799 method_5998(class_1268 hand) { return hands.get(hand); }
    public Abilities method_31549() { return abilities; }
    public void method_7353(class_2561 text, boolean overlay) { messages.add(new Message(text.string(), overlay)); }
    public class_1937.class_2338 method_24515() { return new class_1937.class_2338(); }

    public static final class Abilities { public boolean field_7477; }

    // overlay: on the action bar rather than in chat.
    public record Message(String text, boolean overlay) {}
}
