package com.galnolio.schizocraft;

import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

// The host's part, as the example plays it: a server with one survival player and a client connected to it.
final class Host {
    final MinecraftServer server = new MinecraftServer();
    final class_3222 player = new class_3222();
    final class_310 client = new class_310();

    Host() {
        server.players.add(player);
        client.field_1724 = player;
        // The world is client side with seed 3; the tick counts in the tests rely on this seed.
        client.field_1687 = new class_1937(true, 3);
    }

    /**
     * Only the client ticks here; the server is never ticked.
     */
    void clientTicks(int count) { for (int i = 0; i < count; i++) client.tick(); }
}
