/*
 * Client-side Fabric entry point that loads the mod's settings, builds seven feature modules from
 * them and wires them to game events. The config is loaded first because the GUI and each module
 * depend on it, and every module receives its own section of that config. Commands are then
 * registered, followed by two callbacks. A callback at the end of each client tick drives five of
 * the modules, and a callback for incoming chat sends the text to four of them. Module instances
 * live in static fields, and the static getters at the bottom expose them to the rest of the mod.
 */
package com.example;

import com.example.commands.HagsCommands;
import com.example.config.HagsConfig;
import com.example.config.HagsConfigManager;
import com.example.gui.HagsGui;
import com.example.modules.BossHitboxModule;
import com.example.modules.DamageTruncateModule;
import com.example.modules.InventoryChatModule;
import com.example.modules.NoGodModule;
import com.example.modules.PadTimerModule;
import com.example.modules.ProverbsModule;
import com.example.modules.WitherStuckModule;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;

@Environment(EnvType.CLIENT)
public class HarriAddonsGamingSuiteClient implements ClientModInitializer {

    /**
     * Public and static so other code can read settings directly; it is set once in
     * onInitializeClient, before any module is built.
     */
    public static HagsConfig CONFIG;

    private static NoGodModule         noGodModule;
    private static ProverbsModule      proverbsModule;
    private static WitherStuckModule   witherStuckModule;
    private static PadTimerModule      padTimerModule;
    private static BossHitboxModule    bossHitboxModule;
    private static DamageTruncateModule damageTruncateModule;
    private static InventoryChatModule inventoryChatModule;

    @Override
    public void onInitializeClient() {
        CONFIG = HagsConfigManager.load();
        // Falls back to a default config when loading returns null, so the CONFIG section reads
        // below do not hit a null reference.
        if (CONFIG == null) CONFIG = new HagsConfig();

        HagsGui.init();

        // Each module holds only its own config section, not the whole config.
        noGodModule       = new NoGodModule(CONFIG.noGod);
        proverbsModule    = new ProverbsModule(CONFIG.proverbs);
        witherStuckModule = new WitherStuckModule(CONFIG.witherStuck);
        padTimerModule    = new PadTimerModule(CONFIG.padTimer);
        bossHitboxModule  = new BossHitboxModule(CONFIG.bossHitbox);
        damageTruncateModule = new DamageTruncateModule(CONFIG.damageTruncate);
        inventoryChatModule  = new InventoryChatModule(CONFIG.inventoryChat);

        HagsCommands.register();

        // Runs at the end of every client tick; the boss hitbox and damage truncate modules are
        // not ticked here.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (noGodModule != null)   noGodModule.tick();
            if (proverbsModule != null) proverbsModule.tick();
            if (witherStuckModule != null) witherStuckModule.tick();
            if (padTimerModule != null) padTimerModule.tick();
            if (inventoryChatModule != null) inventoryChatModule.tick();
        });

        ClientReceiveMessageEvents.CHAT.register(
                (message, signedMessage, sender, params, receptionTimestamp) -> {
                    // getString flattens the chat Text to plain characters, dropping formatting,
                    // and the same string goes to each listening module in turn.
                    String raw = message.getString();
                    if (noGodModule != null)      noGodModule.onChatMessage(raw);
                    if (proverbsModule != null)   proverbsModule.onChatMessage(raw);
                    if (witherStuckModule != null) witherStuckModule.onChatMessage(raw);
                    if (padTimerModule != null)   padTimerModule.onChatMessage(raw);
                });
    }

    /**
     * These getters return null until onInitializeClient has run.
     */
    public static NoGodModule          getNoGodModule()         { return noGodModule; }
    public static ProverbsModule       getProverbsModule()      { return proverbsModule; }
    public static WitherStuckModule    getWitherStuckModule()   { return witherStuckModule; }
    public static PadTimerModule       getPadTimerModule()      { return padTimerModule; }
    public static BossHitboxModule     getBossHitboxModule()    { return bossHitboxModule; }
    public static DamageTruncateModule getDamageTruncateModule() { return damageTruncateModule; }
    public static InventoryChatModule  getInventoryChatModule() { return inventoryChatModule; }
}
