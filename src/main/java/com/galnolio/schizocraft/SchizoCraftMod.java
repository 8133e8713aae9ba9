/*
 * Registers one item and six sound events under the "schizocraft" namespace, then, on initialize,
 * adds the item to an item group and registers three client-to-server payload types with a server
 * receiver for each. Each payload type is registered before its receiver. A BreathPanic payload
 * starts a per-player countdown in the shared BREATHING map. A server tick handler counts each
 * entry down and deals damage on every 20th tick. SanityCollapse and HallucinationEffect act on
 * the sending player as soon as they arrive.
 */
package com.galnolio.schizocraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class SchizoCraftMod implements ModInitializer {
    public static final String MOD_ID = "schizocraft";
    /**
     * Runs during static initialization, so the item is in the registry before onInitialize adds
     * it to the item group.
     */
    public static final class_1792 ANTIPSYCHOTIC = class_2378.method_10230(
            class_7923.field_41178,
            id("antipsychotic"),
            new AntipsychoticItem(new class_1792.class_1793().method_7889(16))
    );

    public static final class_3414 SCREAM_1 = sound("scream_1");
    public static final class_3414 SCREAM_2 = sound("scream_2");
    public static final class_3414 SCREAM_3 = sound("scream_3");
    public static final class_3414 RANDOM_1 = sound("random_1");
    public static final class_3414 RANDOM_2 = sound("random_2");
    public static final class_3414 RANDOM_3 = sound("random_3");

    /**
     * Written by the BreathPanic receiver and counted down by the tick handler; a player has an
     * entry only while a countdown is running.
     */
    private static final Map<UUID, Integer> BREATHING = new HashMap<>(); // uuid -> ticks left

    private static class_2960 id(String path) { return class_2960.method_60655(MOD_ID, path); }
    /**
     * The same id serves as both the registry key and the sound event's own id.
     */
    private static class_3414 sound(String path) { return class_2378.method_10230(class_7923.field_41172, id(path), class_3414.method_47908(id(path))); }

    @Override
    public void onInitialize() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(entries -> entries.method_45421(ANTIPSYCHOTIC));

        PayloadTypeRegistry.playC2S().register(BreathPanic.ID, BreathPanic.CODEC);
        PayloadTypeRegistry.playC2S().register(HallucinationEffect.ID, HallucinationEffect.CODEC);
        PayloadTypeRegistry.playC2S().register(SanityCollapse.ID, SanityCollapse.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(BreathPanic.ID, (payload, context) -> {
            // putIfAbsent keeps a second BreathPanic from restarting a running countdown. Starting
            // at 160, the tick handler sees 160, 159, … 1, and the multiples of 20 among them (20,
            // 40 … 160) give 8 hits.
            BREATHING.putIfAbsent(context.player().method_5667(), 160);
        });

        ServerPlayNetworking.registerGlobalReceiver(SanityCollapse.ID, (payload, context) -> {
            // Acts only while method_5805 is true, so a repeated payload does nothing more to a
            // player for whom it is false.
            if (context.player().method_5805()) context.player().method_5768();
        });

        ServerPlayNetworking.registerGlobalReceiver(HallucinationEffect.ID, (payload, context) -> {
            class_3222 player = context.player();
            // The type comes from the client, so it is clamped into 0..3 before choosing an
            // effect; -5 becomes 0 and 9 becomes 3.
            int type = Math.max(0, Math.min(3, payload.type()));
            var effect = switch (type) {
                case 0 -> class_1294.field_5916;
                case 1 -> class_1294.field_5919;
                case 2 -> class_1294.field_5911;
                default -> class_1294.field_38092;
            };
            // Duration grows with type: type 0 lasts 80 ticks and type 3 lasts 80 + 3·40 = 200.
            player.method_6092(new class_1293(effect, 80 + type * 40, 0, false, false, true));
        });

        // Only online players are visited, so an entry for a player who is not in the list keeps
        // its count until that player is visited again.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                int left = BREATHING.getOrDefault(player.method_5667(), 0);
                if (left <= 0) continue;
                // The damage check reads the count before it is decremented, so the first hit
                // lands on the first tick after the payload.
                if (left % 20 == 0 && player.method_5805()) {
                    player.method_5643(player.method_48923().method_48830(), 1.0f);
                }
                // At 1 the entry is removed instead of being stored as 0, which keeps the map
                // limited to running countdowns.
                if (left == 1) BREATHING.remove(player.method_5667());
                else BREATHING.put(player.method_5667(), left - 1);
            }
        });
    }

    public record SanityCollapse() implements class_8710 {
        public static final class_8710.class_9154<SanityCollapse> ID = new class_8710.class_9154<>(id("sanity_collapse"));
        /**
         * The record carries no data, so the codec is built from one shared instance.
         */
        public static final class_9139<class_9129, SanityCollapse> CODEC = class_9139.method_56431(new SanityCollapse());

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public record BreathPanic() implements class_8710 {
        public static final class_8710.class_9154<BreathPanic> ID = new class_8710.class_9154<>(id("breath_panic"));
        public static final class_9139<class_9129, BreathPanic> CODEC = class_9139.method_56431(new BreathPanic());

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public record HallucinationEffect(int type) implements class_8710 {
        public static final class_8710.class_9154<HallucinationEffect> ID = new class_8710.class_9154<>(id("hallucination_effect"));
        /**
         * The read must mirror the write: a single int, read back by the same kind of buffer call.
         */
        public static final class_9139<class_9129, HallucinationEffect> CODEC = class_9139.method_56438(
                (value, buf) -> buf.method_10804(value.type),
                buf -> new HallucinationEffect(buf.method_10816())
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }
}
