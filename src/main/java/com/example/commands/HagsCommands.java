/*
 * Registers the client-side /hags command tree and user-defined shortcut commands with the Fabric
 * client command dispatcher. register() copies saved shortcuts from
 * HarriAddonsGamingSuiteClient.CONFIG into the static shortcuts map, then hooks the registration
 * event, which builds the /hags tree and one top-level literal per shortcut. Each /hags subcommand
 * reads or changes CONFIG, or a module fetched from HarriAddonsGamingSuiteClient, and calls
 * HagsConfigManager.save right after a change, so edits persist at once. Shortcut edits change the
 * shortcuts map first and are copied back into the config by persistShortcuts; every result is
 * reported through msg.
 */
package com.example.commands;

import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.argument;
import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.literal;

import com.example.HarriAddonsGamingSuiteClient;
import com.example.config.HagsConfig;
import com.example.config.HagsConfigManager;
import com.example.gui.HagsGui;
import com.example.modules.PadTimerModule;
import com.example.modules.WitherStuckModule;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;

/**
 * Holds only static members; the private constructor below keeps it from being instantiated.
 */
@Environment(EnvType.CLIENT)
public final class HagsCommands {

  /**
   * In-memory copy of the saved shortcuts, short name to long command, both without a leading
   * slash; it is the map that shortcut executors read at run time, and a LinkedHashMap keeps
   * insertion order for list output and registration.
   */
  private static final Map<String, String> shortcuts = new LinkedHashMap<>();

  private HagsCommands() {}

  /**
   * Must run before the registration event fires, since the map is filled here and read inside the
   * callback; a null CONFIG or null shortcuts field just leaves the map empty.
   */
  public static void register() {
    HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;

    // Clearing first makes a repeated call reload exactly what the config holds, rather than
    // merging it into entries left from an earlier call.
    shortcuts.clear();
    if (cfg != null && cfg.shortcuts != null) shortcuts.putAll(cfg.shortcuts);

    // Each time Fabric fires this event, the lambda registers the root tree and every shortcut
    // then in the map, so shortcuts added at run time are included on any later firing.
    ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
      registerRoot(dispatcher);
      registerAllShortcuts(dispatcher);
    });
  }

  /**
   * Builds the whole /hags literal tree in one register call; executors return 1 on success and 0
   * when they stop early, such as on a null config or a missing module.
   */
  private static void registerRoot(CommandDispatcher<FabricClientCommandSource> dispatcher) {
    // Bare /hags and /hags gui both run the same action, opening the config screen through
    // HagsGui.openConfig.
    dispatcher.register(
        literal("hags")
            .executes(ctx -> {
              HagsGui.openConfig();
              return 1;
            })
            .then(literal("gui").executes(ctx -> {
              HagsGui.openConfig();
              return 1;
            }))
            .then(literal("command")
                .then(literal("add")
                    .then(argument("short", StringArgumentType.word())
                        .then(argument("long", StringArgumentType.greedyString())
                            .executes(ctx -> {
                              // Both parts pass through normalize, so typing "/hags command add /w
                              // //warp hub" stores key "w" and value "warp hub" with no leading
                              // slashes.
                              String key = normalize(StringArgumentType.getString(ctx, "short"));
                              String value = normalize(StringArgumentType.getString(ctx, "long"));

                              // Brigadier's word() also lets through characters such as '-', '.'
                              // and '+', so this check narrows keys to letters, digits and
                              // underscore, 1 to 32 characters, and rejects a key that normalize
                              // reduced to empty.
                              if (!key.matches("[a-zA-Z0-9_]{1,32}")) {
                                msg("Invalid short name.");
                                return 0;
                              }

                              // An existing key is overwritten without warning; the value itself
                              // is not validated.
                              shortcuts.put(key, value);
                              persistShortcuts();
                              // Registers the literal at once with the dispatcher captured from
                              // the callback, so the new /key works without waiting for the event
                              // to fire again; because the executor looks the key up at run time,
                              // re-adding a key still runs the newest value.
                              registerShortcut(dispatcher, key);

                              msg("Created /" + key + " -> /" + value);
                              return 1;
                            })
                        )
                    )
                )
                .then(literal("remove")
                    .then(argument("short", StringArgumentType.word())
                        .executes(ctx -> {
                          String key = normalize(StringArgumentType.getString(ctx, "short"));
                          // Only the map entry is removed; the literal stays in the dispatcher,
                          // and running it afterwards reaches the "not mapped" branch of
                          // registerShortcut and returns 0.
                          if (shortcuts.remove(key) != null) {
                            persistShortcuts();
                            msg("Removed /" + key);
                          } else {
                            msg("No shortcut named /" + key);
                          }
                          return 1;
                        })
                    )
                )
                .then(literal("list").executes(ctx -> {
                  if (shortcuts.isEmpty()) msg("No shortcuts yet.");
                  else {
                    msg("Shortcuts:");
                    // Printed in insertion order, one chat line per shortcut.
                    shortcuts.forEach((k, v) -> msg("/" + k + " -> /" + v));
                  }
                  return 1;
                }))
            )
            .then(literal("invchat")
                .then(literal("on").executes(ctx -> {
                  // Flips the flag and saves it straight away; the command itself does nothing
                  // else with the overlay.
                  HarriAddonsGamingSuiteClient.CONFIG.inventoryChat.enabled = true;
                  HagsConfigManager.save(HarriAddonsGamingSuiteClient.CONFIG);
                  msg("Inventory chat overlay enabled.");
                  return 1;
                }))
                .then(literal("off").executes(ctx -> {
                  HarriAddonsGamingSuiteClient.CONFIG.inventoryChat.enabled = false;
                  HagsConfigManager.save(HarriAddonsGamingSuiteClient.CONFIG);
                  msg("Inventory chat overlay disabled.");
                  return 1;
                }))
                .then(literal("status").executes(ctx -> {
                  // Reads the saved flag only, with no side effects.
                  boolean on = HarriAddonsGamingSuiteClient.CONFIG.inventoryChat.enabled;
                  msg("Inventory chat overlay is " + (on ? "ON" : "OFF") + ".");
                  return 1;
                }))
            )

            /* ---------------- No God ---------------- */
            .then(literal("nogod")
                .then(literal("add")
                    .then(argument("word", StringArgumentType.greedyString())
                        .executes(ctx -> {
                          HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
                          if (cfg == null) return 0;

                          // Greedy input is trimmed, so a phrase with inner spaces is stored as
                          // one entry and spaces around it are dropped.
                          String w = StringArgumentType.getString(ctx, "word").trim();
                          if (w.isEmpty()) { msg("Word can't be empty."); return 0; }

                          // The check is an exact, case-sensitive contains, so "Foo" and "foo" are
                          // stored as separate entries; a duplicate leaves the list and file
                          // unchanged.
                          if (!cfg.noGod.blacklist.contains(w)) {
                            cfg.noGod.blacklist.add(w);
                            HagsConfigManager.save(cfg);
                            msg("Added to No God blacklist: " + w);
                          } else {
                            msg("Already blacklisted: " + w);
                          }
                          return 1;
                        })
                    )
                )
                .then(literal("remove")
                    .then(argument("word", StringArgumentType.greedyString())
                        .executes(ctx -> {
                          HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
                          if (cfg == null) return 0;

                          String w = StringArgumentType.getString(ctx, "word").trim();
                          // remove returns false when the trimmed text has no exact match, and
                          // then nothing is saved.
                          if (cfg.noGod.blacklist.remove(w)) {
                            HagsConfigManager.save(cfg);
                            msg("Removed from No God blacklist: " + w);
                          } else {
                            msg("Not in blacklist: " + w);
                          }
                          return 1;
                        })
                    )
                )
                .then(literal("list").executes(ctx -> {
                  HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
                  if (cfg == null) return 0;

                  if (cfg.noGod.blacklist.isEmpty()) msg("No God blacklist is empty.");
                  else {
                    msg("No God blacklist:");
                    // One chat line per entry, in the collection's iteration order.
                    for (String w : cfg.noGod.blacklist) msg("- " + w);
                  }
                  return 1;
                }))
                .then(literal("enable").executes(ctx -> {
                  HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
                  if (cfg == null) return 0;
                  cfg.noGod.enabled = true;
                  HagsConfigManager.save(cfg);
                  msg("No God enabled.");
                  return 1;
                }))
                .then(literal("disable").executes(ctx -> {
                  HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
                  if (cfg == null) return 0;
                  cfg.noGod.enabled = false;
                  HagsConfigManager.save(cfg);
                  msg("No God disabled.");
                  return 1;
                }))
            )

            /* ---------------- Proverbs ---------------- */
            .then(literal("proverbs")
                .then(literal("add")
                    .then(argument("trigger", StringArgumentType.word())
                        .then(argument("response", StringArgumentType.greedyString())
                            .executes(ctx -> {
                              HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
                              if (cfg == null) return 0;

                              // The trigger is a single word from word(), so it holds no spaces;
                              // the response is the rest of the line.
                              String trigger = StringArgumentType.getString(ctx, "trigger").trim();
                              String response = StringArgumentType.getString(ctx, "response").trim();

                              // Unlike shortcuts, an existing trigger is never overwritten; it has
                              // to be removed before it can be added with a new response.
                              if (!cfg.proverbs.proverbs.containsKey(trigger)) {
                                cfg.proverbs.proverbs.put(trigger, response);
                                HagsConfigManager.save(cfg);
                                msg("Added proverb: " + trigger + " -> " + response);
                              } else {
                                msg("Trigger already exists: " + trigger);
                              }
                              return 1;
                            })
                        )
                    )
                )
                .then(literal("remove")
                    .then(argument("trigger", StringArgumentType.word())
                        .executes(ctx -> {
                          HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
                          if (cfg == null) return 0;

                          String trigger = StringArgumentType.getString(ctx, "trigger").trim();
                          // remove returns the old response, or null when absent, which picks the
                          // message and whether a save happens.
                          if (cfg.proverbs.proverbs.remove(trigger) != null) {
                            HagsConfigManager.save(cfg);
                            msg("Removed proverb: " + trigger);
                          } else {
                            msg("No such proverb: " + trigger);
                          }
                          return 1;
                        })
                    )
                )
                .then(literal("list").executes(ctx -> {
                  HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
                  if (cfg == null) return 0;

                  if (cfg.proverbs.proverbs.isEmpty()) msg("No proverbs set.");
                  else {
                    msg("Proverbs:");
                    // Each pair is printed as "- trigger -> response" in the map's iteration
                    // order.
                    cfg.proverbs.proverbs.forEach((t, r) -> msg("- " + t + " -> " + r));
                  }
                  return 1;
                }))
                .then(literal("enable").executes(ctx -> {
                  HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
                  if (cfg == null) return 0;
                  cfg.proverbs.enabled = true;
                  HagsConfigManager.save(cfg);
                  msg("Proverbs enabled.");
                  return 1;
                }))
                .then(literal("disable").executes(ctx -> {
                  HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
                  if (cfg == null) return 0;
                  cfg.proverbs.enabled = false;
                  HagsConfigManager.save(cfg);
                  msg("Proverbs disabled.");
                  return 1;
                }))
            )

            /* ---------------- WitherStuck ---------------- */
            .then(literal("stuck")
                .then(literal("on").executes(ctx -> {
                  // The module can be absent, so every stuck subcommand checks for null and
                  // returns 0 with a message instead of touching state.
                  WitherStuckModule m = HarriAddonsGamingSuiteClient.getWitherStuckModule();
                  if (m == null) { msg("WitherStuck module not loaded."); return 0; }

                  // The state change goes through the module's setEnabled, and CONFIG is saved
                  // right after.
                  m.setEnabled(true);
                  HagsConfigManager.save(HarriAddonsGamingSuiteClient.CONFIG);
                  msg("WitherStuck enabled.");
                  return 1;
                }))
                .then(literal("off").executes(ctx -> {
                  WitherStuckModule m = HarriAddonsGamingSuiteClient.getWitherStuckModule();
                  if (m == null) { msg("WitherStuck module not loaded."); return 0; }

                  m.setEnabled(false);
                  HagsConfigManager.save(HarriAddonsGamingSuiteClient.CONFIG);
                  msg("WitherStuck disabled.");
                  return 1;
                }))
                .then(literal("toggle").executes(ctx -> {
                  WitherStuckModule m = HarriAddonsGamingSuiteClient.getWitherStuckModule();
                  if (m == null) { msg("WitherStuck module not loaded."); return 0; }

                  // The next state is computed from the module's current state, so enabled becomes
                  // disabled and the other way round.
                  boolean next = !m.isEnabled();
                  m.setEnabled(next);
                  HagsConfigManager.save(HarriAddonsGamingSuiteClient.CONFIG);
                  msg("WitherStuck " + (next ? "enabled." : "disabled."));
                  return 1;
                }))
                .then(literal("status").executes(ctx -> {
                  WitherStuckModule m = HarriAddonsGamingSuiteClient.getWitherStuckModule();
                  if (m == null) { msg("WitherStuck module not loaded."); return 0; }

                  msg("WitherStuck is " + (m.isEnabled() ? "ON" : "OFF") + ".");
                  return 1;
                }))
            )

            /* ---------------- PadTimer ---------------- */
            .then(literal("pad")
                .then(literal("on").executes(ctx -> {
                  // The module lookup acts only as a gate: without a loaded PadTimer module, the
                  // config flag is left unchanged.
                  PadTimerModule m = HarriAddonsGamingSuiteClient.getPadTimerModule();
                  if (m == null) { msg("PadTimer module not loaded."); return 0; }

                  // Unlike stuck, pad writes the config flag directly rather than calling the
                  // module.
                  HarriAddonsGamingSuiteClient.CONFIG.padTimer.enabled = true;
                  HagsConfigManager.save(HarriAddonsGamingSuiteClient.CONFIG);
                  msg("PadTimer enabled.");
                  return 1;
                }))
                .then(literal("off").executes(ctx -> {
                  PadTimerModule m = HarriAddonsGamingSuiteClient.getPadTimerModule();
                  if (m == null) { msg("PadTimer module not loaded."); return 0; }

                  HarriAddonsGamingSuiteClient.CONFIG.padTimer.enabled = false;
                  HagsConfigManager.save(HarriAddonsGamingSuiteClient.CONFIG);
                  msg("PadTimer disabled.");
                  return 1;
                }))
            )

            .then(literal("damage")
                .then(literal("on").executes(ctx -> {
                  HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
                  if (cfg == null) return 0;
                  // The on and off branches differ only in the value written; both save before
                  // replying.
                  cfg.damageTruncate.enabled = true;
                  HagsConfigManager.save(cfg);
                  msg("Damage truncation enabled.");
                  return 1;
                }))
                .then(literal("off").executes(ctx -> {
                  HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
                  if (cfg == null) return 0;
                  cfg.damageTruncate.enabled = false;
                  HagsConfigManager.save(cfg);
                  msg("Damage truncation disabled.");
                  return 1;
                }))
                .then(literal("status").executes(ctx -> {
                  HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
                  if (cfg == null) return 0;
                  msg("Damage truncation is " + (cfg.damageTruncate.enabled ? "ON" : "OFF") + ".");
                  return 1;
                }))
            )

            /* ---------------- Boss Hitbox ---------------- */
            .then(literal("hitbox")
                .then(literal("on").executes(ctx -> {
                  HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
                  if (cfg == null) return 0;
                  cfg.bossHitbox.enabled = true;
                  HagsConfigManager.save(cfg);
                  msg("Boss hitbox enabled.");
                  return 1;
                }))
                .then(literal("off").executes(ctx -> {
                  HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
                  if (cfg == null) return 0;
                  cfg.bossHitbox.enabled = false;
                  HagsConfigManager.save(cfg);
                  msg("Boss hitbox disabled.");
                  return 1;
                }))
                .then(literal("toggle").executes(ctx -> {
                  HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
                  if (cfg == null) return 0;
                  // Inverts the stored flag, and the reply reads the flag back after the save.
                  cfg.bossHitbox.enabled = !cfg.bossHitbox.enabled;
                  HagsConfigManager.save(cfg);
                  msg("Boss hitbox " + (cfg.bossHitbox.enabled ? "enabled." : "disabled."));
                  return 1;
                }))
                .then(literal("status").executes(ctx -> {
                  HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
                  if (cfg == null) return 0;
                  msg("Boss hitbox is " + (cfg.bossHitbox.enabled ? "ON" : "OFF") + ".");
                  // Prints the four stored channels in R,G,B,A order for each boss, each a value
                  // the setters below accept only in 0 to 255.
                  msg("Dragon RGBA = " + cfg.bossHitbox.dragonR + "," + cfg.bossHitbox.dragonG + "," + cfg.bossHitbox.dragonB + "," + cfg.bossHitbox.dragonA);
                  msg("Wither RGBA = " + cfg.bossHitbox.witherR + "," + cfg.bossHitbox.witherG + "," + cfg.bossHitbox.witherB + "," + cfg.bossHitbox.witherA);
                  return 1;
                }))
                // /hags hitbox dragon <r> <g> <b> [a]
                .then(literal("dragon")
                    .then(argument("r", IntegerArgumentType.integer(0,255))
                        .then(argument("g", IntegerArgumentType.integer(0,255))
                            .then(argument("b", IntegerArgumentType.integer(0,255))
                                .executes(ctx -> setDragonColor(
                                    IntegerArgumentType.getInteger(ctx, "r"),
                                    IntegerArgumentType.getInteger(ctx, "g"),
                                    IntegerArgumentType.getInteger(ctx, "b"),
                                    null))
                                .then(argument("a", IntegerArgumentType.integer(0,255))
                                    .executes(ctx -> setDragonColor(
                                        IntegerArgumentType.getInteger(ctx, "r"),
                                        IntegerArgumentType.getInteger(ctx, "g"),
                                        IntegerArgumentType.getInteger(ctx, "b"),
                                        IntegerArgumentType.getInteger(ctx, "a"))))
                            )
                        )
                    )
                )
                // /hags hitbox wither <r> <g> <b> [a]
                .then(literal("wither")
                    .then(argument("r", IntegerArgumentType.integer(0,255))
                        .then(argument("g", IntegerArgumentType.integer(0,255))
                            .then(argument("b", IntegerArgumentType.integer(0,255))
                                .executes(ctx -> setWitherColor(
                                    IntegerArgumentType.getInteger(ctx, "r"),
                                    IntegerArgumentType.getInteger(ctx, "g"),
                                    IntegerArgumentType.getInteger(ctx, "b"),
                                    null))
                                .then(argument("a", IntegerArgumentType.integer(0,255))
                                    .executes(ctx -> setWitherColor(
                                        IntegerArgumentType.getInteger(ctx, "r"),
                                        IntegerArgumentType.getInteger(ctx, "g"),
                                        IntegerArgumentType.getInteger(ctx, "b"),
                                        IntegerArgumentType.getInteger(ctx, "a"))))
                            )
                        )
                    )
                )
                // /hags hitbox alpha <a> (sets both)
                .then(literal("alpha")
                    .then(argument("a", IntegerArgumentType.integer(0,255))
                        .executes(ctx -> {
                          // One alpha value is written to both bosses, leaving their RGB channels
                          // as they were.
                          HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
                          if (cfg == null) return 0;
                          int a = IntegerArgumentType.getInteger(ctx, "a");
                          cfg.bossHitbox.dragonA = a;
                          cfg.bossHitbox.witherA = a;
                          HagsConfigManager.save(cfg);
                          msg("Set hitbox alpha to " + a + " (dragon + wither).");
                          return 1;
                        })
                    )
                )
                // /hags hitbox reset
                .then(literal("reset").executes(ctx -> {
                  HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
                  if (cfg == null) return 0;
                  // Restores fixed values: dragon 255,0,255 and wither 255,255,255, both with
                  // alpha 255.
                  cfg.bossHitbox.dragonR = 255; cfg.bossHitbox.dragonG = 0;   cfg.bossHitbox.dragonB = 255; cfg.bossHitbox.dragonA = 255;
                  cfg.bossHitbox.witherR = 255; cfg.bossHitbox.witherG = 255; cfg.bossHitbox.witherB = 255; cfg.bossHitbox.witherA = 255;
                  HagsConfigManager.save(cfg);
                  msg("Hitbox colors reset to defaults.");
                  return 1;
                }))
            )
    );
  }

  /**
   * Shared by both dragon branches; a null aOpt means "keep the stored alpha", so the reply reads
   * dragonA back rather than using the argument.
   */
  private static int setDragonColor(int r, int g, int b, Integer aOpt) {
    HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
    if (cfg == null) return 0;
    cfg.bossHitbox.dragonR = r; cfg.bossHitbox.dragonG = g; cfg.bossHitbox.dragonB = b;
    // Unboxing happens only after the null check, so the three-number form never touches alpha.
    if (aOpt != null) cfg.bossHitbox.dragonA = aOpt;
    HagsConfigManager.save(cfg);
    // With dragonA stored as 128, "/hags hitbox dragon 255 0 0" stores 255,0,0 and prints
    // "255,0,0,128".
    msg("Dragon hitbox color set to RGBA = " + r + "," + g + "," + b + "," + cfg.bossHitbox.dragonA);
    return 1;
  }

  /**
   * Same flow as setDragonColor, but writing the wither fields.
   */
  private static int setWitherColor(int r, int g, int b, Integer aOpt) {
    HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
    if (cfg == null) return 0;
    cfg.bossHitbox.witherR = r; cfg.bossHitbox.witherG = g; cfg.bossHitbox.witherB = b;
    if (aOpt != null) cfg.bossHitbox.witherA = aOpt;
    HagsConfigManager.save(cfg);
    msg("Wither hitbox color set to RGBA = " + r + "," + g + "," + b + "," + cfg.bossHitbox.witherA);
    return 1;
  }

  private static void registerAllShortcuts(CommandDispatcher<FabricClientCommandSource> dispatcher) {
    // Iterates the map as loaded by register, in insertion order.
    for (String key : shortcuts.keySet()) registerShortcut(dispatcher, key);
  }

  /**
   * Registers a top-level literal named after the key; the long command is not bound here but
   * looked up when the literal runs.
   */
  private static void registerShortcut(CommandDispatcher<FabricClientCommandSource> dispatcher, String key) {
    dispatcher.register(
        literal(key).executes(ctx -> {
          // Reading the map at run time picks up later edits and detects removal, which returns 0
          // with a message.
          String longCmd = shortcuts.get(key);
          if (longCmd == null) {
            msg("Shortcut /" + key + " is not mapped.");
            return 0;
          }

          // Runs the mapped command through method_45730 only when both field_1724 and its
          // field_3944 are present; otherwise it returns 0 without any message.
          class_310 mc = class_310.method_1551();
          if (mc.field_1724 != null && mc.field_1724.field_3944 != null) {
            mc.field_1724.field_3944.method_45730(longCmd);
            return 1;
          }
          return 0;
        })
    );
  }

  /**
   * Does nothing when CONFIG is null, so in-memory shortcut changes then last only for the
   * session.
   */
  private static void persistShortcuts() {
    HagsConfig cfg = HarriAddonsGamingSuiteClient.CONFIG;
    if (cfg == null) return;
    // A fresh LinkedHashMap copy keeps the config from sharing the command's live map, so later
    // edits reach the config only through another persist.
    cfg.shortcuts = new LinkedHashMap<>(shortcuts);
    HagsConfigManager.save(cfg);
  }

  /**
   * Trims, then strips leading slashes one at a time, trimming after each: "  / /home " goes to "/
   * /home", then "/home", then "home". A string of only slashes and spaces ends as "".
   */
  private static String normalize(String s) {
    String out = s.trim();
    while (out.startsWith("/")) out = out.substring(1).trim();
    return out;
  }

  /**
   * Messages are dropped silently when field_1724 is null, so commands can call this without
   * checking first.
   */
  private static void msg(String s) {
    class_310 mc = class_310.method_1551();
    if (mc.field_1724 != null) mc.field_1724.method_7353(class_2561.method_43470(s), false);
  }
}
