/*
 * Parser shared by the chat modules, so that they react only to party messages from other players.
 */
package com.example.modules;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

/**
 * A Hypixel party chat line, "Party > Name: message" or "Party > [RANK] Name: message", once formatting
 * is stripped.
 */
@Environment(EnvType.CLIENT)
record PartyLine(String sender, String message) {

    /**
     * An optional bracketed rank is skipped; group 1 takes up to 16 word characters as the sender,
     * so "[MVP+] Bob" gives Bob.
     */
    private static final Pattern PARTY = Pattern.compile("Party > (?:\\[[^\\]]+\\] )?(\\w{1,16}): (.*)");

    /** Null when the clean line is not a party line, or when there is no player or the player wrote it. */
    static PartyLine parse(String clean, class_310 mc) {
        Matcher m = PARTY.matcher(clean);
        if (!m.matches() || mc.field_1724 == null) return null;
        // Case is ignored, so the player's own lines are dropped under any casing of the name.
        if (m.group(1).equalsIgnoreCase(mc.field_1724.method_5477().getString())) return null;
        return new PartyLine(m.group(1), m.group(2));
    }
}
