/*
 * Watches party chat for blacklisted words and, on a hit, runs a timed three-command sequence
 * against the sender: a party message, a kick, then a re-invite. onChatMessage arms it by setting
 * target, step and ticksElapsed. tick advances it, converting second delays at 20 ticks per
 * second, and one sequence runs at a time.
 */
package com.example.modules;

import com.example.config.HagsConfig;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class NoGodModule {

    private final class_310 mc = class_310.method_1551();
    private final HagsConfig.NoGodConfig cfg;

    // The player the running sequence is against; null while none runs.
    private String target;
    private int step;
    private int ticksElapsed;

    public NoGodModule(HagsConfig.NoGodConfig cfg) {
        this.cfg = cfg;
    }

    public void onChatMessage(String raw) {
        // A trigger while a sequence runs is ignored.
        if (!cfg.enabled || target != null || raw == null) return;

        PartyLine line = PartyLine.parse(stripFormatting(raw), mc);
        if (line == null) return;

        String message = line.message().toLowerCase(Locale.ROOT);
        for (String word : cfg.blacklist) {
            // Words match case-insensitively anywhere in the message, so "god" also hits "GODLY".
            // Blank entries are skipped, as an empty word would match every line.
            if (word == null || word.isBlank() || !message.contains(word.toLowerCase(Locale.ROOT))) continue;
            target = line.sender();
            step = 0;
            ticksElapsed = 0;
            mc.field_1724.method_7353(class_2561.method_43470(cfg.clientPrefix + "No God: " + target + " said \"" + word + "\""), false);
            return;
        }
    }

    public void tick() {
        if (target == null) return;
        // send goes through mc.field_1724, so with it null the sequence is abandoned, not paused.
        if (mc.field_1724 == null) {
            target = null;
            return;
        }

        // Each delay counts from the step before it.
        int messageAt = ticks(cfg.delayBeforeMessage);
        int kickAt = messageAt + ticks(cfg.delayAfterMessage);
        int inviteAt = kickAt + ticks(cfg.delayBeforeReinvite);

        // Separate ifs rather than else-ifs, so zero delays let several commands go out in the
        // same tick.
        if (step == 0 && ticksElapsed >= messageAt) {
            send(cfg.partyChatCommand, cfg.publicMessage);
            step = 1;
        }
        if (step == 1 && ticksElapsed >= kickAt) {
            send(cfg.partyKickCommand, target);
            step = 2;
        }
        if (step == 2 && ticksElapsed >= inviteAt) {
            send(cfg.partyInviteCommand, target);
            target = null;
        }
        ticksElapsed++;
    }

    private void send(String command, String arg) {
        mc.field_1724.field_3944.method_45730(String.format(command, arg));
    }

    private static int ticks(double seconds) {
        return (int) Math.round(seconds * 20);
    }

    private static String stripFormatting(String raw) {
        return raw.replaceAll("§.", "").trim();
    }
}
