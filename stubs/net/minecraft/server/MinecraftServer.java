// Stand-in for Minecraft's MinecraftServer: it is its own player manager; its tick fires END_SERVER_TICK.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;

public final class MinecraftServer {
    public final List<class_3222> players = new ArrayList<>();

    public MinecraftServer method_3760() { return this; }
    public List<class_3222> method_14571() { return players; }

    public void tick() { ServerTickEvents.END_SERVER_TICK.listeners.forEach(listener -> listener.onEndTick(this)); }
}
