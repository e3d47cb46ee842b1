/*
 * Builds a YACL settings screen over a HagsConfig, with module toggles and hitbox colors bound
 * straight to the config's fields. Blacklist and proverb edits are staged in static fields and
 * keep maps rather than written directly. Entries are removed by unchecking a tick box and added
 * through text fields. The lists themselves change only when the save callback runs
 * applyNoGodEdits and applyProverbEdits, after which HagsConfigManager.save persists the result.
 * Because the staged state is static, every screen built by create shares it.
 */
package com.example.config;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;
import dev.isxander.yacl3.api.controller.StringControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class HagsConfigScreen {
    private HagsConfigScreen() {
    }

    /**
     * Holds the text typed into "Add word" until the next save, which clears it.
     */
    private static String addNoGodWord = "";
    /**
     * Keyed by normalized word, a false value means the word is dropped on the next save. Keys
     * absent from the map count as kept. The map is never cleared, so keys for removed words keep
     * their false value.
     */
    private static final Map<String, Boolean> noGodKeepMap = new LinkedHashMap<>();

    private static String newProverbTrigger = "";
    private static String newProverbMessage = "";
    /**
     * Plays the same role for normalized proverb triggers that noGodKeepMap plays for blacklist
     * words.
     */
    private static final Map<String, Boolean> proverbKeepMap = new LinkedHashMap<>();

    /**
     * The tick-box lists come from cfg's contents at call time, so a fresh screen must be built
     * each time the settings are opened.
     */
    public static class_437 create(class_437 parent, HagsConfig cfg) {
        // initNoGodKeepMap and initProverbKeepMap mark every current entry as kept, so a value left
        // from an earlier opening does not remove an entry added again since (by command).
        initNoGodKeepMap(cfg);
        initProverbKeepMap(cfg);

        var noGodGroup = OptionGroup.createBuilder()
                .name(class_2561.method_43470("Blacklist (uncheck to remove)"))
                .option(strOpt(
                        "Add word",
                        "Type a word/phrase and click Done to add",
                        "",
                        () -> addNoGodWord,
                        v -> addNoGodWord = v
                ));

        // Blank entries get no tick box. Two entries that normalize alike, such as "Foo" and "
        // foo", get two boxes sharing one keep key, so unchecking either one removes both.
        for (String w : cfg.noGod.blacklist) {
            String norm = normalize(w);
            if (norm.isEmpty()) {
                continue;
            }
            noGodGroup.option(Option.<Boolean>createBuilder()
                    .name(class_2561.method_43470(norm))
                    .description(OptionDescription.of(class_2561.method_43470("Uncheck to remove")))
                    .binding(true, () -> noGodKeepMap.getOrDefault(norm, true), v -> noGodKeepMap.put(norm, v))
                    .controller(TickBoxControllerBuilder::create)
                    .build());
        }

        var proverbsGroup = OptionGroup.createBuilder()
                .name(class_2561.method_43470("Proverbs (uncheck to remove)"))
                .option(strOpt(
                        "Trigger phrase",
                        "Text that must appear in party chat",
                        "",
                        () -> newProverbTrigger,
                        v -> newProverbTrigger = v
                ))
                .option(strOpt(
                        "Proverb response",
                        "Message sent to party chat when triggered",
                        "",
                        () -> newProverbMessage,
                        v -> newProverbMessage = v
                ));

        // Each box is labeled "trigger → response", and a null response is shown as empty text.
        for (var e : cfg.proverbs.proverbs.entrySet()) {
            String trigger = normalize(e.getKey());
            if (trigger.isEmpty()) {
                continue;
            }
            String response = e.getValue() == null ? "" : e.getValue();
            proverbsGroup.option(Option.<Boolean>createBuilder()
                    .name(class_2561.method_43470(trigger + " \u2192 " + response))
                    .description(OptionDescription.of(class_2561.method_43470("Uncheck to remove")))
                    .binding(true, () -> proverbKeepMap.getOrDefault(trigger, true), v -> proverbKeepMap.put(trigger, v))
                    .controller(TickBoxControllerBuilder::create)
                    .build());
        }

        var bossHitboxGroup = OptionGroup.createBuilder()
                .name(class_2561.method_43470("Hitbox Colors"))
                .option(Option.<Color>createBuilder()
                        .name(class_2561.method_43470("Dragon color"))
                        .description(OptionDescription.of(class_2561.method_43470("Pick dragon hitbox color")))
                        .binding(
                                new Color(cfg.bossHitbox.dragonR, cfg.bossHitbox.dragonG, cfg.bossHitbox.dragonB, cfg.bossHitbox.dragonA),
                                () -> new Color(cfg.bossHitbox.dragonR, cfg.bossHitbox.dragonG, cfg.bossHitbox.dragonB, cfg.bossHitbox.dragonA),
                                c -> {
                                    // The color is split back into channels and written to cfg
                                    // directly, unlike the list edits, which wait for the save
                                    // callback.
                                    cfg.bossHitbox.dragonR = c.getRed();
                                    cfg.bossHitbox.dragonG = c.getGreen();
                                    cfg.bossHitbox.dragonB = c.getBlue();
                                    cfg.bossHitbox.dragonA = c.getAlpha();
                                }
                        )
                        .controller(ColorControllerBuilder::create)
                        .build())
                .option(Option.<Color>createBuilder()
                        .name(class_2561.method_43470("Wither color"))
                        .description(OptionDescription.of(class_2561.method_43470("Pick wither hitbox color")))
                        .binding(
                                new Color(cfg.bossHitbox.witherR, cfg.bossHitbox.witherG, cfg.bossHitbox.witherB, cfg.bossHitbox.witherA),
                                () -> new Color(cfg.bossHitbox.witherR, cfg.bossHitbox.witherG, cfg.bossHitbox.witherB, cfg.bossHitbox.witherA),
                                c -> {
                                    cfg.bossHitbox.witherR = c.getRed();
                                    cfg.bossHitbox.witherG = c.getGreen();
                                    cfg.bossHitbox.witherB = c.getBlue();
                                    cfg.bossHitbox.witherA = c.getAlpha();
                                }
                        )
                        .controller(ColorControllerBuilder::create)
                        .build());

        // The staged list edits are folded into cfg before HagsConfigManager.save runs, so the
        // saved config includes them.
        return YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43470("HAGS Config"))
                .save(() -> {
                    applyNoGodEdits(cfg);
                    applyProverbEdits(cfg);
                    HagsConfigManager.save(cfg);
                })
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43470("Toggle Modules"))
                        .group(OptionGroup.createBuilder()
                                .name(class_2561.method_43470("Toggles"))
                                .option(boolOpt("No God!", true, () -> cfg.noGod.enabled, v -> cfg.noGod.enabled = v))
                                .option(boolOpt("Proverbs", true, () -> cfg.proverbs.enabled, v -> cfg.proverbs.enabled = v))
                                .option(boolOpt("Wither Stuck", true, () -> cfg.witherStuck.enabled, v -> cfg.witherStuck.enabled = v))
                                .option(boolOpt("Pad Timer", true, () -> cfg.padTimer.enabled, v -> cfg.padTimer.enabled = v))
                                .option(boolOpt("Boss Hitbox", false, () -> cfg.bossHitbox.enabled, v -> cfg.bossHitbox.enabled = v))
                                .option(boolOpt("Damage Truncate", true, () -> cfg.damageTruncate.enabled, v -> cfg.damageTruncate.enabled = v))
                                .option(boolOpt("Inventory Chat Overlay", true, () -> cfg.inventoryChat.enabled, v -> cfg.inventoryChat.enabled = v))
                                .build())
                        .build())
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43470("No God!"))
                        .group(noGodGroup.build())
                        .build())
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43470("Proverbs"))
                        .group(proverbsGroup.build())
                        .build())
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43470("Boss Hitbox"))
                        .group(bossHitboxGroup.build())
                        .build())
                .build()
                .generateScreen(parent);
    }

    /**
     * The reset default passed here is the toggle's default in HagsConfig.
     */
    private static Option<Boolean> boolOpt(String name, boolean def, Supplier<Boolean> getter, Consumer<Boolean> setter) {
        return Option.<Boolean>createBuilder()
                .name(class_2561.method_43470(name))
                .binding(def, getter, setter)
                .controller(TickBoxControllerBuilder::create)
                .build();
    }

    private static Option<String> strOpt(String name, String desc, String def, Supplier<String> getter, Consumer<String> setter) {
        return Option.<String>createBuilder()
                .name(class_2561.method_43470(name))
                .description(OptionDescription.of(class_2561.method_43470(desc)))
                .binding(def, getter, setter)
                .controller(StringControllerBuilder::create)
                .build();
    }

    /**
     * Returns "" for null; otherwise trims and lowercases with Locale.ROOT so the result does not
     * depend on the user's locale. For example, "  Foo Bar " becomes "foo bar". Every keep-map key
     * and every stored word or trigger goes through this method.
     */
    private static String normalize(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    /**
     * Only sets keys for words currently in the list; keys left from removed words keep their old
     * value.
     */
    private static void initNoGodKeepMap(HagsConfig cfg) {
        for (String s : cfg.noGod.blacklist) {
            String n = normalize(s);
            if (!n.isEmpty()) {
                noGodKeepMap.put(n, true);
            }
        }
    }

    /**
     * Rebuilds the blacklist by first normalizing and deduplicating it through a LinkedHashSet,
     * which keeps first-seen order. The added word goes at the end, or stays where it was if
     * already present. Unchecked words are then dropped. For example, ["Foo", "foo ", "bar"] with
     * "Baz" added and "bar" unchecked becomes ["foo", "baz"].
     */
    private static void applyNoGodEdits(HagsConfig cfg) {
        Set<String> ordered = new LinkedHashSet<>();
        for (String s : cfg.noGod.blacklist) {
            String n = normalize(s);
            if (!n.isEmpty()) {
                ordered.add(n);
            }
        }

        String add = normalize(addNoGodWord);
        if (!add.isEmpty()) {
            ordered.add(add);
            // Marking the added word as kept lets it survive the filter below, even if an earlier
            // uncheck left false for the same key.
            noGodKeepMap.put(add, true);
        }

        // The list is cleared and refilled in place, so anything holding a reference to it sees
        // the new contents.
        cfg.noGod.blacklist.clear();
        for (String w : ordered) {
            if (noGodKeepMap.getOrDefault(w, true)) {
                cfg.noGod.blacklist.add(w);
            }
        }

        // Emptied so the next opening shows a blank field.
        addNoGodWord = "";
    }

    private static void initProverbKeepMap(HagsConfig cfg) {
        for (String k : cfg.proverbs.proverbs.keySet()) {
            String n = normalize(k);
            if (!n.isEmpty()) {
                proverbKeepMap.put(n, true);
            }
        }
    }

    /**
     * Rebuilds the proverb map with normalized triggers, dropping blank and unchecked ones. When
     * two triggers normalize alike, the later response wins and the position of the first is kept.
     * For example, {"Dog": "a", "dog ": "b"} becomes {"dog": "b"}.
     */
    private static void applyProverbEdits(HagsConfig cfg) {
        Map<String, String> out = new LinkedHashMap<>();

        for (var e : cfg.proverbs.proverbs.entrySet()) {
            String trigger = normalize(e.getKey());
            if (trigger.isEmpty() || !proverbKeepMap.getOrDefault(trigger, true)) {
                continue;
            }
            // Responses are copied as they are, so a null value stays null.
            out.put(trigger, e.getValue());
        }

        // A new proverb is added only when both fields are non-blank. The response is trimmed but
        // keeps its case. If the trigger already exists, its response is replaced in its current
        // position.
        String t = normalize(newProverbTrigger);
        String m = newProverbMessage == null ? "" : newProverbMessage.trim();
        if (!t.isEmpty() && !m.isEmpty()) {
            out.put(t, m);
            // Marked as kept for the same reason as in applyNoGodEdits.
            proverbKeepMap.put(t, true);
        }

        // The map is replaced in place rather than with a new object.
        cfg.proverbs.proverbs.clear();
        cfg.proverbs.proverbs.putAll(out);

        newProverbTrigger = "";
        newProverbMessage = "";
    }
}
