// Stand-in for Minecraft's ClientPlayNetworkHandler. Game messages (a mixin target) land in the chat HUD, on the
// client thread.
// Sending a command does Fabric API's part first: a command whose root the client dispatcher knows runs
// on the client (its errors shown in chat); any other is printed as sent to the server.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import standin.Mixins;

public class class_634 {
    private static final FabricClientCommandSource SOURCE = new FabricClientCommandSource() {
    };

    public void method_43596(class_7439 packet) {
        if (Mixins.fire(class_634.class, "method_43596", "HEAD", null, packet) != null) return;
        // As in the game: a packet read on the network thread is handed to the client thread and handled there.
        if (!class_310.method_1551().method_18854()) {
            class_310.method_1551().execute(() -> method_43596(packet));
            return;
        }
        // The overlay flag comp_906 is ignored here, so every message goes to the chat HUD, where
        // the game shows overlay messages on the action bar.
        class_310.method_1551().field_1705.method_1743().method_1812(packet.comp_763());
    }

    public void method_45730(String command) {
        CommandDispatcher<FabricClientCommandSource> dispatcher = ClientCommandManager.getActiveDispatcher();
        try {
            if (dispatcher == null) throw new CommandSyntaxException("Unknown command", command, 0);
            dispatcher.execute(command, SOURCE);
        } catch (CommandSyntaxException e) {
            if (e.getCursor() == 0) System.out.println("[SERVER] /" + command);
            else class_310.method_1551().field_1705.method_1743().method_1812(class_2561.method_43470(e.getMessage()));
        }
    }
}
