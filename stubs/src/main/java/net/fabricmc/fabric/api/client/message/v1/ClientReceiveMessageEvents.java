// Stand-in for Fabric API's ClientReceiveMessageEvents: CHAT fires for each player chat message.
// The signed message, sender profile and message type parameters are never read, so they are Objects here.
package net.fabricmc.fabric.api.client.message.v1;

import java.time.Instant;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2561;

public final class ClientReceiveMessageEvents {
    public static final Event<Chat> CHAT = new Event<>(listeners -> (message, signed, sender, params, time) ->
            listeners.forEach(l -> l.onReceiveChatMessage(message, signed, sender, params, time)));

    @FunctionalInterface
    public interface Chat {
        void onReceiveChatMessage(class_2561 message, Object signedMessage, Object sender, Object params,
                Instant receptionTimestamp);
    }
}
