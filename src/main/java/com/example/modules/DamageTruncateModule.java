/*
 * Shortens a name text that is a single number, optionally wrapped in non-digits, into a k, M, B
 * or T form. The result is a new literal built from the stripped string, so the original styling
 * is lost.
 */
package com.example.modules;

import com.example.config.HagsConfig;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class DamageTruncateModule {

    // A number (thousands commas allowed) with only non-digits around it, e.g. ✧1,234,567✧.
    private static final Pattern DAMAGE = Pattern.compile("(\\D*?)(\\d{1,3}(?:,\\d{3})+|\\d+)(\\D*)");

    private final HagsConfig.DamageTruncateConfig cfg;

    public DamageTruncateModule(HagsConfig.DamageTruncateConfig cfg) {
        this.cfg = cfg;
    }

    /** The name with its number shortened, or the name itself when it is no damage number to shorten. */
    public class_2561 truncate(class_2561 name) {
        if (!cfg.enabled || name == null) return name;

        String clean = stripFormatting(name.getString());
        Matcher m = DAMAGE.matcher(clean);
        // A second digit run fails the match, so "12 34" and "1,23" come back unchanged.
        if (!m.matches()) return name;

        long value;
        try {
            // A number beyond long range throws here and leaves the name as it was.
            value = Long.parseLong(m.group(2).replace(",", ""));
        } catch (NumberFormatException tooLong) {
            return name;
        }
        // Values under 1,000 always stay in full, whatever minValue says, since shorten has no
        // unit below k.
        if (value < cfg.minValue || value < 1_000) return name;

        return class_2561.method_43470(m.group(1) + shorten(value) + m.group(3));
    }

    // Truncated, never rounded up: 1,999 is 1k.
    private String shorten(long value) {
        if (value >= 1_000_000_000_000L) return withDecimal(value, 1_000_000_000_000L, "T");
        if (value >= 1_000_000_000L) return withDecimal(value, 1_000_000_000L, "B");
        if (value >= 1_000_000L) return value / 1_000_000L + "M";
        return value / 1_000L + "k";
    }

    private String withDecimal(long value, long unit, String suffix) {
        if (!cfg.decimalForBillionsAndTrillions) return value / unit + suffix;
        // tenths is the value in truncated tenths of the unit: 1,250,000,000 gives 12, printed
        // 1.2B, and 3,999,999,999,999 gives 39, printed 3.9T.
        long tenths = value / (unit / 10);
        return tenths / 10 + "." + tenths % 10 + suffix;
    }

    private static String stripFormatting(String raw) {
        return raw.replaceAll("§.", "").trim();
    }
}
