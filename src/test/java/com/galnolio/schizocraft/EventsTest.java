/*
 * Checks that once the client's sanity drops below 90 in the dark, client ticks start playing two
 * kinds of sound. A scream_N sound comes with scare texture N and caption N on the next render. A
 * random_N sound comes with one more status effect on the server player. Seed 3 makes the run
 * repeat.
 */
package com.galnolio.schizocraft;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.loader.Loader;
import net.minecraft.class_2960;
import net.minecraft.class_310;

class EventsTest {
    @Test
    void belowNinetyScaresShowTheirScreamImageAndCaptionAndHallucinationsReachTheServer() throws Exception {
        Loader.start();
        Host host = new Host();
        class_310 client = host.client;
        client.field_1687.light = 0;
        // With one sanity point lost every 40 ticks, this stops one tick before the next drop, so
        // the loop's first tick is the 440th.
        host.clientTicks(439);
        assertEquals(List.of(), client.sounds); // sanity is still 90

        List<String> captions = List.of("ОНИ ВИДЯТ ТЕБЯ", "НЕ ОБОРАЧИВАЙСЯ", "ЭТО НЕ ТЫ");
        int scares = 0, hallucinations = 0;
        for (int tick = 0; tick < 3000 && client.sounds.size() < 8; tick++) {
            int effects = host.player.effects.size();
            client.tick();
            // Sounds are never cleared here, so scares plus hallucinations is the index of the
            // newest sound, and a tick that added none is skipped.
            if (client.sounds.size() == scares + hallucinations) continue;
            String sound = client.sounds.get(scares + hallucinations).sound().id().path();
            if (sound.startsWith("scream_")) {
                // Drops the "scream_" prefix: "scream_2" leaves "2", which picks scare_2.png and
                // caption index 1.
                String kind = sound.substring(7);
                var hud = client.render(0);
                assertEquals(List.of(class_2960.method_60655("schizocraft", "textures/scares/scare_" + kind + ".png")), hud.textures);
                assertTrue(hud.texts.contains(captions.get(Integer.parseInt(kind) - 1)));
                scares++;
            } else {
                assertTrue(sound.startsWith("random_"));
                // The effect count was taken before this tick, so exactly one effect must have
                // come with the sound.
                assertEquals(effects + 1, host.player.effects.size());
                hallucinations++;
            }
        }
        assertTrue(scares > 0 && hallucinations > 0);
    }
}
