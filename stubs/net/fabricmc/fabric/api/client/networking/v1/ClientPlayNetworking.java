// Stand-in for Fabric API's ClientPlayNetworking: with no network, a payload is encoded with its
// codec, decoded back and handed to the server's receiver for the client's player.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        var id = payload.method_56479();
        var codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.playC2S().get(id);
        if (codec == null) throw new IllegalArgumentException("Payload not registered for play C2S: " + id);
        class_9129 buf = new class_9129();
        codec.encoder().accept(payload, buf);
        var receiver = (ServerPlayNetworking.PlayPayloadHandler<class_8710>) ServerPlayNetworking.RECEIVERS.get(id);
        // The receiver runs inside send; Fabric delivers the payload later, over the connection.
        if (receiver != null) receiver.receive(codec.decoder().apply(buf), new ServerPlayNetworking.Context(class_310.method_1551().field_1724));
    }
}
