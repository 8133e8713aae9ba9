// Stand-in for Minecraft's ServerPlayerEntity: uuid, health, deaths and the status effects it was given.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class class_3222 extends class_1657 {
    public final UUID uuid = UUID.randomUUID();
    public float health = 20;
    public int deaths;
    public final List<class_1293> effects = new ArrayList<>();

    public UUID method_5667() { return uuid; }
    public boolean method_5805() { return health > 0; }
    public void method_6092(class_1293 effect) { effects.add(effect); }

    public void method_5768() {
        health = 0;
        deaths++;
    }

    public boolean method_5643(String source, float amount) {
        if (!method_5805()) return false;
        health = Math.max(0, health - amount);
        if (health == 0) deaths++;
        return true;
    }

    // Damage sources are plain names here.
    public DamageSources method_48923() { return new DamageSources(); }

    public static final class DamageSources { public String method_48830() { return "generic"; } }
}
