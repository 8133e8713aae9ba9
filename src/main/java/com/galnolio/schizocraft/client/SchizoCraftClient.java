/*
 * Keeps one client's sanity (0..100) and the horror-event state in static fields, updates them
 * once per client tick and draws overlays from them in a HUD callback. Sanity drops by 1 every 40
 * ticks when method_22339 at the player's position is below 5, and otherwise rises by 1 every 80
 * ticks. While sanity is under 90, a randomized cooldown triggers either a scare or a
 * hallucination, and each kind can send a payload to the server. At 0, one SanityCollapse is sent.
 * restoreSanity is the only outside entry that changes sanity.
 */
package com.galnolio.schizocraft.client;

import com.galnolio.schizocraft.SchizoCraftMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3532;
import net.minecraft.class_9779;

public final class SchizoCraftClient implements ClientModInitializer {
    /**
     * Read by renderHud to choose the stage. It is clamped to 0..100 by every write in this class.
     */
    private static int sanity = 100;
    /**
     * Advances only while a player and a world exist. It drives every periodic check and each
     * overlay animation.
     */
    private static int tick = 0;
    private static int scareTicks = 0;
    /**
     * Counts down on every tick, even while sanity is 90 or more, so it can go negative and fire
     * on the first tick that sanity falls below 90.
     */
    private static int eventCooldown = 260;
    private static int scareKind = 0;
    private static boolean breathMessage = false;
    /**
     * Nothing here resets it, so SanityCollapse is sent at most once per run of the client.
     */
    private static boolean collapseSent = false;

    /**
     * Indexed by scareKind, parallel to SCREAMS and to the scare captions in renderHud, so the
     * three must stay the same length.
     */
    private static final class_2960[] SCARE_TEXTURES = new class_2960[] {
            class_2960.method_60655(SchizoCraftMod.MOD_ID, "textures/scares/scare_1.png"),
            class_2960.method_60655(SchizoCraftMod.MOD_ID, "textures/scares/scare_2.png"),
            class_2960.method_60655(SchizoCraftMod.MOD_ID, "textures/scares/scare_3.png")
    };
    private static final class_3414[] SCREAMS = new class_3414[] {
            SchizoCraftMod.SCREAM_1, SchizoCraftMod.SCREAM_2, SchizoCraftMod.SCREAM_3
    };
    private static final class_3414[] RANDOM_SOUNDS = new class_3414[] {
            SchizoCraftMod.RANDOM_1, SchizoCraftMod.RANDOM_2, SchizoCraftMod.RANDOM_3
    };

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(SchizoCraftClient::tick);
        HudRenderCallback.EVENT.register(SchizoCraftClient::renderHud);
    }

    // The antipsychotic raises sanity on the client that uses it, clamped to 100 like recovery.
    public static void restoreSanity(int amount) {
        sanity = Math.min(100, sanity + amount);
    }

    private static void tick(class_310 client) {
        // Skipping here also freezes tick, so no sanity changes or events happen without a world.
        if (client.field_1724 == null || client.field_1687 == null) return;
        tick++;

        boolean dark = client.field_1687.method_22339(client.field_1724.method_24515()) < 5;
        if (dark && tick % 40 == 0) sanity = Math.max(0, sanity - 1);
        if (!dark && tick % 80 == 0) sanity = Math.min(100, sanity + 1);

        if (sanity == 0 && !collapseSent) {
            collapseSent = true;
            client.field_1724.method_7353(class_2561.method_43470("ТЫ НИКОГДА НЕ ПРОСНЕШЬСЯ"), true);
            ClientPlayNetworking.send(new SchizoCraftMod.SanityCollapse());
        }

        // The post-decrement runs before the sanity test, so the cooldown keeps falling even when
        // no event can fire.
        if (eventCooldown-- <= 0 && sanity < 90) {
            eventCooldown = 180 + client.field_1687.field_9229.method_43048(420);
            // A method_43048(100) result under 42 gives a scare; any other result gives a
            // hallucination.
            boolean isScare = client.field_1687.field_9229.method_43048(100) < 42;
            if (isScare) {
                scareKind = client.field_1687.field_9229.method_43048(3);
                scareTicks = 34 + client.field_1687.field_9229.method_43048(28);
                // The scream index is the same scareKind that renderHud uses for the image and
                // caption.
                client.method_1483().method_4873(class_1109.method_4757(SCREAMS[scareKind], 1.35f, 0.82f + client.field_1687.field_9229.method_43057() * 0.25f));
                if (client.field_1687.field_9229.method_43048(3) == 0) {
                    client.field_1724.method_7353(class_2561.method_43470("Я забыл как дышать"), true);
                    breathMessage = true;
                    ClientPlayNetworking.send(new SchizoCraftMod.BreathPanic());
                }
            } else {
                int type = client.field_1687.field_9229.method_43048(4);
                // The server clamps this type, so any value sent still maps to an effect.
                ClientPlayNetworking.send(new SchizoCraftMod.HallucinationEffect(type));
                client.method_1483().method_4873(class_1109.method_4757(RANDOM_SOUNDS[client.field_1687.field_9229.method_43048(RANDOM_SOUNDS.length)], 0.90f, 0.65f + client.field_1687.field_9229.method_43057() * 0.45f));
                if (client.field_1687.field_9229.method_43048(5) == 0)
                    client.field_1724.method_7353(class_2561.method_43470("Неизвестный игрок зашел на сервер"), false);
                if (client.field_1687.field_9229.method_43048(4) == 0)
                    client.field_1724.method_7353(class_2561.method_43470("Они видят тебя"), true);
            }
        }

        // The decrement happens only while scareTicks is positive. breathMessage is cleared on the
        // tick the scare overlay ends.
        if (scareTicks > 0 && --scareTicks == 0) breathMessage = false;
    }

    private static void renderHud(class_332 context, class_9779 counter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;
        int w = client.method_22683().method_4486();
        int h = client.method_22683().method_4502();
        // Sanity 100–76 is stage 1, 75–51 stage 2, 50–26 stage 3, and 25–0 stage 4; for example,
        // 60 gives stage 2.
        int stage = sanity >= 76 ? 1 : sanity >= 51 ? 2 : sanity >= 26 ? 3 : 4;
        // Adding counter.method_60637(false) to tick lets the pulse change between ticks; the
        // result is scaled by 42.
        int pulse = (int) (Math.abs(class_3532.method_15374((tick + counter.method_60637(false)) * 0.18f)) * 42);

        if (stage >= 2) {
            // A pulse of 42 gives 8 + 14 = 22.
            int alpha = Math.min(32, 8 + pulse / 3);
            // The alpha goes into the top byte of the ARGB colour.
            context.method_25294(0, 0, w, h, (alpha << 24) | 0x22000A);
            if (stage >= 3) {
                // tick % 5 < 3 shows these bars on 3 of every 5 ticks, which makes them flicker.
                if (tick % 5 < 3) context.method_25294(0, h / 4, w, h / 4 + 2, 0x41B00020);
                if (tick % 5 < 3) context.method_25294(0, h * 3 / 5, w, h * 3 / 5 + 3, 0x321800AA);
            }
            if (stage >= 4) {
                for (int i = 0; i < 9; i++) {
                    // Each of the nine stripes shows on 2 of every 4 ticks, with a phase offset of
                    // i·13, so they blink out of step.
                    if ((tick + i * 13) % 4 < 2) {
                        // Math.max(1, h) guards the modulo against a zero height. Math.abs
                        // keeps y non-negative if the product overflows.
                        int y = Math.abs(tick * (i + 3) * 7 % Math.max(1, h));
                        int height = 2 + ((tick + i) % 17);
                        // + binds tighter than <<, so the alpha is 28 + pulse; a pulse of 42 gives
                        // 70.
                        int color = (28 + pulse << 24) | (i % 2 == 0 ? 0xA00018 : 0x1600B0);
                        // The bottom edge is clipped to the screen height.
                        context.method_25294(0, y, w, Math.min(h, y + height), color);
                    }
                }
            }
        }

        if (scareTicks > 0) {
            // A new scare starts with at least 34 ticks, which gives 145 + 102 = 247, capped at
            // 245; as it counts down the veil thins, for example 175 at 10 ticks.
            int alpha = Math.min(245, 145 + scareTicks * 3);
            context.method_25294(0, 0, w, h, (alpha << 24) | 0x050000);
            // The image moves sideways by −3..3 pixels across a 7-tick cycle.
            int shake = (tick % 7) - 3;
            // The image covers the screen at 3:2. At 1920×1080 it is 1920×1280, and the y offset
            // (1080 − 1280)/2 = −100 centres it.
            int imgW = Math.max(w, h * 3 / 2);
            int imgH = Math.max(h, w * 2 / 3);
            context.method_25290(SCARE_TEXTURES[scareKind], (w - imgW) / 2 + shake, (h - imgH) / 2, 0, 0, imgW, imgH, imgW, imgH);
            // A dark veil on 2 of every 3 ticks makes the image flicker.
            if (tick % 3 != 0) context.method_25294(0, 0, w, h, 0x38000000);
            String scareText = scareKind == 0 ? "ОНИ ВИДЯТ ТЕБЯ" : scareKind == 1 ? "НЕ ОБОРАЧИВАЙСЯ" : "ЭТО НЕ ТЫ";
            context.method_27534(client.field_1772, class_2561.method_43470(scareText), w / 2, h - 38, 0xFFFF3333);
        }

        // The status line shows only for sanity 1..99, so it is hidden when sanity is full and at
        // collapse.
        if (sanity < 100 && sanity > 0)
            context.method_51433(client.field_1772, "РАССУДОК  " + sanity + "%  |  СТАДИЯ " + stage, 8, 8, 0xFFB9B9B9, true);
        // Drawn last, so the collapse screen covers every other overlay for as long as sanity
        // stays 0.
        if (sanity == 0) {
            context.method_25294(0, 0, w, h, 0xEE000000);
            context.method_27534(client.field_1772, class_2561.method_43470("ТЫ НИКОГДА НЕ ПРОСНЕШЬСЯ"), w / 2, h / 2, 0xFFFF2222);
        }
    }
}
