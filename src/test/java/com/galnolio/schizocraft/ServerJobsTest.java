/*
 * Checks what Loader.start registers and how the antipsychotic behaves on server and client
 * worlds. It also checks what the server does with each client-to-server payload.
 * ClientPlayNetworking here encodes and decodes each payload, then hands it straight to the
 * registered receiver for the client's player.
 */
package com.galnolio.schizocraft;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

class ServerJobsTest {
    @BeforeAll
    static void start() throws Exception { Loader.start(); }

    @Test
    void startRegistersItemSoundsAndTab() {
        assertSame(SchizoCraftMod.ANTIPSYCHOTIC, class_7923.field_41178.get(class_2960.method_60655("schizocraft", "antipsychotic")));
        // The registry keeps insertion order, so this string also checks the order the sounds were
        // registered in.
        assertEquals("[schizocraft:scream_1, schizocraft:scream_2, schizocraft:scream_3, schizocraft:random_1, schizocraft:random_2, schizocraft:random_3]",
                class_7923.field_41172.keySet().toString());
        assertEquals(List.of(SchizoCraftMod.ANTIPSYCHOTIC), ItemGroupEvents.entries(class_7706.field_41061));
        assertEquals(1, HudRenderCallback.EVENT.listeners.size()); // the client entrypoint ran too
    }

    @Test
    void antipsychoticIsTakenOnTheServerFromSurvivalOnlyAndSpeaksOnTheClient() {
        Host host = new Host();
        class_1799 stack = new class_1799(SchizoCraftMod.ANTIPSYCHOTIC, 16);
        host.player.hands.put(class_1268.MAIN_HAND, stack);
        class_1937 serverWorld = new class_1937(false, 0);

        // field_7477 true counts as creative, and nothing is taken from the stack.
        host.player.abilities.field_7477 = true;
        SchizoCraftMod.ANTIPSYCHOTIC.method_7836(serverWorld, host.player, class_1268.MAIN_HAND);
        assertEquals(16, stack.count);
        host.player.abilities.field_7477 = false;
        var result = SchizoCraftMod.ANTIPSYCHOTIC.method_7836(serverWorld, host.player, class_1268.MAIN_HAND);
        assertTrue(result.accepted());
        assertEquals(15, stack.count);
        assertEquals(List.of(), host.player.messages);
        host.client.field_1687.light = 0;
        // Thirty drops of one point per 40 ticks leave sanity at 70.
        host.clientTicks(1200); // sanity 70, no scare yet on seed 3
        // A client-world use leaves the count at 15 and lifts sanity from 70 to 95 on the HUD.
        SchizoCraftMod.ANTIPSYCHOTIC.method_7836(host.client.field_1687, host.player, class_1268.MAIN_HAND);
        assertEquals(15, stack.count);
        assertEquals(List.of("РАССУДОК  95%  |  СТАДИЯ 1"), host.client.render(0).texts);
        assertEquals(new class_1657.Message("Рассудок возвращается...", true), host.player.messages.get(host.player.messages.size() - 1));
    }

    @Test
    void breathPanicHitsEightTimesAndARepeatDoesNotRestartIt() {
        Host host = new Host();
        ClientPlayNetworking.send(new SchizoCraftMod.BreathPanic());
        // The first panic is still running when the repeat arrives after 80 ticks. Health ends at
        // 20 − 8 = 12, so the repeat added no hits.
        for (int i = 0; i < 80; i++) host.server.tick();
        ClientPlayNetworking.send(new SchizoCraftMod.BreathPanic());
        for (int i = 0; i < 200; i++) host.server.tick();
        assertEquals(12, host.player.health);
    }

    @Test
    void sanityCollapseKillsOnlyALivePlayer() {
        Host host = new Host();
        ClientPlayNetworking.send(new SchizoCraftMod.SanityCollapse());
        // The second collapse finds health at 0, so deaths stays at 1.
        ClientPlayNetworking.send(new SchizoCraftMod.SanityCollapse());
        assertFalse(host.player.method_5805());
        assertEquals(1, host.player.deaths);
    }

    @Test
    void hallucinationGivesTheEffectItsTypePicksClampedToZeroToThree() {
        Host host = new Host();
        // Durations are 80 + 40 × type. -5 clamps to 0 (nausea 80) and 300 clamps to 3 (darkness
        // 200).
        for (int type : new int[] {-5, 0, 1, 2, 3, 300}) ClientPlayNetworking.send(new SchizoCraftMod.HallucinationEffect(type));
        assertEquals(List.of("nausea 80", "nausea 80", "blindness 120", "weakness 160", "darkness 200", "darkness 200"),
                host.player.effects.stream().map(effect -> effect.effect() + " " + effect.duration()).toList());
    }
}
