/*
 * Holds every client-side setting as public fields with defaults: a version number, a shortcut
 * map, and one nested object per feature module. HagsConfigScreen reads and writes these fields
 * directly, then passes the whole object to HagsConfigManager.save.
 */
package com.example.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class HagsConfig {
    public int configVersion = 1;

    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    public Map<String, String> shortcuts = new LinkedHashMap<>();

    public NoGodConfig noGod = new NoGodConfig();
    public ProverbsConfig proverbs = new ProverbsConfig();
    public WitherStuckConfig witherStuck = new WitherStuckConfig();
    public PadTimerConfig padTimer = new PadTimerConfig();
    public BossHitboxConfig bossHitbox = new BossHitboxConfig();
    public DamageTruncateConfig damageTruncate = new DamageTruncateConfig();
    public InventoryChatConfig inventoryChat = new InventoryChatConfig();

    @Environment(EnvType.CLIENT)
    public static class NoGodConfig {
        public boolean enabled = true;
        public List<String> blacklist = new ArrayList<>();
        /**
         * Each of these command templates holds one %s placeholder.
         */
        public String partyChatCommand = "p chat %s";
        public String partyKickCommand = "p kick %s";
        public String partyInviteCommand = "p invite %s";
        public String publicMessage = "No God!";
        public String clientPrefix = "[HAGS] ";
        public double delayBeforeMessage = 0.67;
        public double delayAfterMessage = 0.67;
        public double delayBeforeReinvite = 6.7;
    }

    @Environment(EnvType.CLIENT)
    public static class ProverbsConfig {
        public boolean enabled = true;
        /**
         * Keys are trigger phrases and values are the responses for them. The LinkedHashMap keeps
         * the order in which they were added.
         */
        public Map<String, String> proverbs = new LinkedHashMap<>();

        /**
         * The two seeded keys are mixed case, but the config screen lowercases and trims triggers
         * on save. After the first save through that screen, "Haadlit" is stored under the
         * lowercase key "haadlit".
         */
        public ProverbsConfig() {
            proverbs.put("Haadlit", "Headlight*");
            proverbs.put("dog", "The dog always returns to its vomit");
        }
    }

    @Environment(EnvType.CLIENT)
    public static class WitherStuckConfig {
        public boolean enabled = true;
    }

    @Environment(EnvType.CLIENT)
    public static class PadTimerConfig {
        public boolean enabled = true;
        public String clientPrefix = "[HAGS] ";
    }

    @Environment(EnvType.CLIENT)
    public static class BossHitboxConfig {
        public boolean enabled = false;
        /**
         * Each of the eight channel fields must stay in 0–255, because the screen builds
         * java.awt.Color from them and that constructor throws IllegalArgumentException for
         * out-of-range values. The alpha defaults of 255 make both colors fully opaque.
         */
        public int dragonR = 255;
        public int dragonG = 0;
        public int dragonB = 255;
        public int dragonA = 255;
        public int witherR = 255;
        public int witherG = 255;
        public int witherB = 255;
        public int witherA = 255;
    }

    @Environment(EnvType.CLIENT)
    public static class DamageTruncateConfig {
        public boolean enabled = true;
        public long minValue = 1000;
        public boolean decimalForBillionsAndTrillions = true;
    }

    @Environment(EnvType.CLIENT)
    public static class InventoryChatConfig {
        public boolean enabled = true;
        public boolean useTKey = true;
        public String clientPrefix = "[HAGS] ";
    }
}
