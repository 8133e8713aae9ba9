/*
 * Drives client ticks under set light levels and checks the percentage and stage on the HUD. It
 * then checks that staying in the dark ends in one collapse: a near-black fill, a caption, one
 * action-bar message and one death.
 */
package com.galnolio.schizocraft;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.loader.Loader;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_310;

class SanityTest {
    @Test
    void sanityFallsInTheDarkClimbsInTheLightAndCollapsesOnce() throws Exception {
        Loader.start();
        Host host = new Host();
        class_310 client = host.client;
        class_1937 world = client.field_1687;
        client.field_1687 = null;
        host.clientTicks(40); // no world yet: nothing runs, not even the tick count
        client.field_1687 = world;
        world.light = 4;
        host.clientTicks(39);
        assertEquals(List.of(), client.render(0).texts);
        // 39 + 361 = 400 ticks at light 4 take sanity from 100 to 90, one point per 40 ticks.
        host.clientTicks(361);
        assertEquals(List.of("РАССУДОК  90%  |  СТАДИЯ 1"), client.render(0).texts);
        world.light = 5;
        // At light 5 it climbs instead, one point per 80 ticks: 160 ticks give 90 to 92.
        host.clientTicks(160);
        assertEquals(List.of("РАССУДОК  92%  |  СТАДИЯ 1"), client.render(0).texts);
        world.light = 4;
        // 1000 ticks at one point per 40 take 92 down to 67, and the stage turns to 2.
        host.clientTicks(1000);
        assertTrue(client.render(0).texts.contains("РАССУДОК  67%  |  СТАДИЯ 2"));

        host.clientTicks(3000);
        var hud = client.render(0);
        assertTrue(hud.fills.contains(0xEE000000) && hud.texts.contains("ТЫ НИКОГДА НЕ ПРОСНЕШЬСЯ"));
        // Counts only equal messages, so a collapse sent twice would fail here.
        assertEquals(1, host.player.messages.stream().filter(new class_1657.Message("ТЫ НИКОГДА НЕ ПРОСНЕШЬСЯ", true)::equals).count());
        assertEquals(1, host.player.deaths);
    }
}
