// Stand-in for Minecraft's MinecraftClient: with no sync, its player is the server's entity. It keeps
// the sounds it played; its tick and render fire Fabric's client events.
package net.minecraft;

import java.util.ArrayList;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public final class class_310 {
    private static class_310 instance;
    public class_3222 field_1724;
    public class_1937 field_1687;
    public final Object field_1772 = null; // text is recorded, not drawn
    public final Sounds sounds = new Sounds();

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }
    public Sounds method_1483() { return sounds; }
    public class_310 method_22683() { return this; } // its own window, 480 by 270
    public int method_4486() { return 480; }
    public int method_4502() { return 270; }

    public void tick() { ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this)); }

    public class_332 render(float tickDelta) {
        class_332 context = new class_332();
        HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(context, ignoreFreeze -> tickDelta));
        return context;
    }

    public static final class Sounds extends ArrayList<class_1109> {
        public void method_4873(class_1109 sound) { add(sound); }
    }
}
