package com.galnolio.schizocraft;

import com.galnolio.schizocraft.client.SchizoCraftClient;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * Item whose use path shrinks the held stack by one, or shows a status message and raises the
 * client's sanity, depending on world.field_9236.
 */
public final class AntipsychoticItem extends class_1792 {
    public AntipsychoticItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // The stack shrinks only when world.field_9236 is false and the user's field_7477 flag is
        // false, so each branch takes at most one item.
        if (!world.field_9236 && !user.method_31549().field_7477) {
            stack.method_7934(1);
        }

        // The message and the sanity gain happen only when world.field_9236 is true, which is the
        // opposite branch from the shrink above; sanity is client-side state.
        if (world.field_9236) {
            SchizoCraftClient.restoreSanity(25);
            user.method_7353(class_2561.method_43470("Рассудок возвращается..."), true);
        }

        return class_1271.method_29237(stack, world.field_9236);
    }
}
