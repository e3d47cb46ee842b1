/*
 * Runs a short countdown after either of two boss chat lines. onChatMessage arms a tick counter,
 * and tick, called once per game tick, counts it down. Along the way it shows chat and title
 * announcements every half second, ending with "NOW!". While a countdown runs, further start lines
 * are ignored because running is already true.
 */
package com.example.modules;

import com.example.config.HagsConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class PadTimerModule {

    private static final String START_1 = "[BOSS] Storm: ENERGY HEED MY CALL!";
    private static final String START_2 = "[BOSS] Storm: THUNDER LET ME BE YOUR CATALYST!";

    private final class_310 mc = class_310.method_1551();
    private final HagsConfig.PadTimerConfig cfg;

    /**
     * This holds the ticks left in the current run. Announcements fire as it falls from 150 to
     * 100, so each label is (ticksRemaining - 100) / 20 seconds; for example, 130 gives 1.5.
     */
    private int ticksRemaining = 0;
    private boolean running = false;

    public PadTimerModule(HagsConfig.PadTimerConfig cfg) {
        this.cfg = cfg;
    }

    public void onChatMessage(String raw) {
        if (!cfg.enabled || running) return;
        if (raw == null) return;

        String clean = stripFormatting(raw);
        if (clean.equals(START_1) || clean.equals(START_2)) {
            // 9.8 seconds => 196 ticks
            ticksRemaining = 196;
            running = true;
        }
    }

    public void tick() {
        // Turning the config off mid-run freezes the count without clearing running, so the
        // countdown resumes where it stopped once re-enabled.
        if (!running || !cfg.enabled) return;

        // If there is no player or HUD, the run is dropped rather than paused.
        if (mc == null || mc.field_1724 == null || mc.field_1705 == null) {
            running = false;
            return;
        }

        // The count starts at 196, so it reaches 150 on the 46th tick after the trigger and 100 on
        // the 96th. The next tick takes it to 99, which ends the run.
        ticksRemaining--;

        // Stop once we reach "NOW!"
        if (ticksRemaining < 100) {
            running = false;
            return;
        }

        // Only update every 0.25 seconds (5 ticks)
        if (ticksRemaining % 5 != 0) return;

        // Each check matches a different value, so at most one announcement fires per tick.
        if (ticksRemaining == 150) announce("2.5");
        if (ticksRemaining == 140) announce("2.0");
        if (ticksRemaining == 130) announce("1.5");
        if (ticksRemaining == 120) announce("1.0");
        if (ticksRemaining == 110) announce("0.5");
        if (ticksRemaining == 100) announce("NOW!");
    }


    private void announce(String time) {
        // Chat countdown
        String line = "Pad: " + time;
        mc.field_1705.method_1743().method_1812(class_2561.method_43470(cfg.clientPrefix + line));

        // Big title countdown
        mc.field_1705.method_34004(class_2561.method_43473());
        mc.field_1705.method_34002(class_2561.method_43470(line));

        // fade in / stay / fade out
        mc.field_1705.method_34001(0, 25, 8);
    }


    /**
     * Removes each § together with the character after it, so colour-coded chat still equals the
     * plain start lines.
     */
    private static String stripFormatting(String raw) {
        return raw.replaceAll("§.", "").trim();
    }
}
