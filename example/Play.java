// The host's part, and no more: starts the mod through the stand-in loader, sets up a server with one
// survival player and a client connected to it, uses an antipsychotic on each side, then leaves the
// player in the dark until the sanity collapse kills them. After the build:
//     java -cp target/classes example/Play.java
import java.util.List;

import com.galnolio.schizocraft.SchizoCraftMod;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Play {
    public static void main(String[] args) throws Exception {
        // Runs the mod's main and client entrypoints, which fill the item registry, the tab event
        // and the tick and HUD listeners used below, so it must come first.
        Loader.start();
        var tab = ItemGroupEvents.entries(class_7706.field_41061);
        class_7923.field_41178.forEach((id, item) -> { if (tab.contains(item)) System.out.println("Food & Drink tab: " + id); });

        MinecraftServer server = new MinecraftServer();
        class_3222 player = new class_3222();
        server.players.add(player);
        // Constructing the client makes it the instance ClientPlayNetworking reads, and the player
        // assigned next is the one the server receivers act on.
        class_310 client = new class_310();
        client.field_1724 = player;
        client.field_1687 = new class_1937(true, 3); // fixed seed, so runs repeat

        class_1799 stack = new class_1799(SchizoCraftMod.ANTIPSYCHOTIC, 16);
        player.hands.put(class_1268.MAIN_HAND, stack);
        // With a client world the tests expect the count to stay at 16 and an action-bar message;
        // the next line removes that message so the loop won't print it.
        SchizoCraftMod.ANTIPSYCHOTIC.method_7836(client.field_1687, player, class_1268.MAIN_HAND);
        System.out.println("used on the client: " + stack.count + " in hand, " + player.messages.remove(0));
        // A server world with field_7477 left false counts as survival, so one is taken: 16
        // becomes 15.
        SchizoCraftMod.ANTIPSYCHOTIC.method_7836(new class_1937(false, 3), player, class_1268.MAIN_HAND);
        System.out.println("used on the server: " + stack.count + " in hand");

        // At light 0 the tests see sanity lose one point per 40 ticks, 100 to 70 after 1200.
        client.field_1687.light = 0;
        // Holds the last character of the HUD sanity line; starting at "0" makes the first line,
        // at stage 1, print.
        String stage = "0";
        List<String> captions = List.of();
        for (int tick = 1; player.method_5805(); tick++) {
            // Read before the server tick, so only damage from that tick is reported.
            float health = player.health;
            server.tick();
            if (player.health < health) System.out.println(tick + ": damage, health " + player.health);
            client.tick();
            class_332 hud = client.render(0.5f);
            for (var message : player.messages) System.out.println(tick + (message.overlay() ? ": action bar: " : ": chat: ") + message.text());
            for (var sound : client.sounds) System.out.println(tick + ": sound " + sound.sound().id());
            for (var effect : player.effects) System.out.println(tick + ": effect " + effect.effect() + " for " + effect.duration() + " ticks");
            // Cleared each tick, so the next pass prints only what that tick added.
            player.messages.clear();
            client.sounds.clear();
            player.effects.clear();
            for (String text : hud.texts)
                if (text.startsWith("РАССУДОК") && !text.endsWith(stage)) {
                    stage = text.substring(text.length() - 1);
                    System.out.println(tick + ": HUD " + text);
                }
            // The other HUD texts are captions; they print only when the list differs from the
            // last tick's, so a caption held for many frames prints once.
            var shown = hud.texts.stream().filter(text -> !text.startsWith("РАССУДОК")).toList();
            if (!shown.equals(captions)) shown.forEach(text -> System.out.println("    " + text + " " + hud.textures));
            captions = shown;
            // Drawn textures with no file under /assets on the classpath, printed on every tick
            // they are drawn.
            hud.missing.forEach(texture -> System.out.println("    missing texture: " + texture));
        }
        System.out.println("the player died");
    }
}
