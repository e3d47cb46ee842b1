// Stand-in for Fabric API's FabricClientCommandSource: the source of a client command (no members are called).
package net.fabricmc.fabric.api.client.command.v2;

public interface FabricClientCommandSource {
}
