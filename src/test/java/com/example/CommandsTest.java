/*
 * End-to-end tests of the /hags command groups, shortcuts, config screen and config file. Each
 * drives the client through Client and checks both its printed lines and the JSON on disk. Most
 * start from start(null) for fresh defaults; some restart with configText() to show settings
 * survive a reload.
 */
package com.example;

import static com.example.Client.config;
import static com.example.Client.configText;
import static com.example.Client.feed;
import static com.example.Client.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.config.HagsConfig;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Start, config file, config screen, shortcuts and the /hags command groups. */
class CommandsTest {

    @Test
    void newStartSavesDefaultsAndCorruptFileFallsBackToThem() throws Exception {
        // start(null) deletes any config, so defaults are written and config() reads them straight
        // back.
        assertTrue(start(null).contains("joined as Player"));
        HagsConfig saved = config();
        assertEquals("Headlight*", saved.proverbs.proverbs.get("Haadlit"));
        assertFalse(saved.bossHitbox.enabled);

        // This file fails to parse. The checks below pass only if the client then falls back to
        // defaults: damage on and the Haadlit proverb present.
        start("{ not json");
        assertTrue(feed("/hags damage status").contains("Damage truncation is ON."));
        // The reply shows in this same feed's output, since ProverbsModule sends on the next tick.
        assertTrue(feed("Party > Ann: my haadlit broke").contains("[SERVER] /p chat Headlight*"));
    }

    @Test
    void configScreenOpensOnTheNextTickAndSavesEdits() throws Exception {
        start(null);
        feed("/hags nogod add god");
        // The screen lists a toggle per blacklist word and the dragon colour as R,G,B,A.
        String screen = feed("/hags gui");
        assertTrue(screen.contains("[SCREEN] open HAGS Config"), screen);
        assertTrue(screen.contains("[SCREEN]   god = true"), screen);
        assertTrue(screen.contains("[SCREEN]   Dragon color = 255,0,255,255"), screen);

        // :set edits fields by label. "Add word" stores Wizard lower-cased and god=false drops
        // god; :save then writes the file.
        feed(":set Boss Hitbox=true", ":set Add word=Wizard", ":set god=false", ":save");
        assertTrue(config().bossHitbox.enabled);
        assertEquals(List.of("wizard"), config().noGod.blacklist);
        assertEquals("[SCREEN] closed", feed(":close").trim());

        // Restarting from the saved text shows the edits persisted; below, a bare /hags also opens
        // the screen.
        start(configText());
        assertTrue(feed("/hags nogod list").contains("- wizard"));
        String reopened = feed("/hags nogod add god", "/hags");
        assertTrue(reopened.contains("[SCREEN] open HAGS Config") && reopened.contains("[SCREEN]   god = true"), reopened);
        feed(":save");
        // A word added by command before the screen reopened survives the screen's save, after
        // wizard.
        assertEquals(List.of("wizard", "god"), config().noGod.blacklist);
    }

    @Test
    void shortcuts() throws Exception {
        start(null);
        assertTrue(feed("/hags command add pw //warp dungeon_hub").contains("Created /pw -> /warp dungeon_hub"));
        assertEquals("[SERVER] /warp dungeon_hub", feed("/pw").trim());
        // A shortcut can target a client command: /g runs hags gui and opens the screen.
        feed("/hags command add g hags gui");
        assertTrue(feed("/g").contains("[SCREEN] open HAGS Config"));
        feed(":close");
        // The hyphen makes the short name invalid.
        assertTrue(feed("/hags command add bad-name x").contains("Invalid short name."));
        assertTrue(feed("/hags command remove pw").contains("Removed /pw"));
        assertTrue(feed("/pw").contains("Shortcut /pw is not mapped."));
        // Only g is left on disk, its target stored without a leading slash.
        assertEquals(Map.of("g", "hags gui"), config().shortcuts);

        start(configText());
        assertTrue(feed("/hags command list").contains("/g -> /hags gui"));
        // A command that is no shortcut passes to the server unchanged.
        assertEquals("[SERVER] /unknown thing", feed("/unknown thing").trim());
    }

    @Test
    void noGodCommands() throws Exception {
        start(null);
        feed("/hags nogod add god", "/hags nogod add Big Word");
        assertTrue(feed("/hags nogod add god").contains("Already blacklisted: god"));
        // A whitespace-only word counts as empty.
        assertTrue(feed("/hags nogod add  ").contains("Word can't be empty."));
        // Words added by command keep their case, unlike the one added on the screen.
        assertEquals(List.of("god", "Big Word"), config().noGod.blacklist);
        assertTrue(feed("/hags nogod remove god").contains("Removed from No God blacklist: god"));
        assertTrue(feed("/hags nogod remove god").contains("Not in blacklist: god"));
        // Each toggle is on disk at once, as config() rereads the file.
        feed("/hags nogod disable");
        assertFalse(config().noGod.enabled);
        feed("/hags nogod enable");
        assertTrue(config().noGod.enabled);
    }

    @Test
    void proverbsCommands() throws Exception {
        start(null);
        assertTrue(feed("/hags proverbs add hi Hello there!").contains("Added proverb: hi -> Hello there!"));
        assertTrue(feed("/hags proverbs add hi Bye").contains("Trigger already exists: hi"));
        // The refused duplicate left the first reply in place.
        assertEquals("Hello there!", config().proverbs.proverbs.get("hi"));
        assertTrue(feed("/hags proverbs list").contains("- hi -> Hello there!"));
        assertTrue(feed("/hags proverbs remove hi").contains("Removed proverb: hi"));
        feed("/hags proverbs disable");
        assertFalse(config().proverbs.enabled);
    }

    @Test
    void stuckPadDamageAndInvchatSwitches() throws Exception {
        start(null);
        assertTrue(feed("/hags stuck off").contains("WitherStuck disabled."));
        assertTrue(feed("/hags stuck status").contains("WitherStuck is OFF."));
        assertTrue(feed("/hags stuck toggle").contains("WitherStuck enabled."));
        feed("/hags pad off", "/hags damage off", "/hags invchat off");
        HagsConfig saved = config();
        assertTrue(saved.witherStuck.enabled);
        // stuck was switched back on by toggle, so of the four only it stays enabled.
        assertFalse(saved.padTimer.enabled || saved.damageTruncate.enabled || saved.inventoryChat.enabled);
        assertTrue(feed("/hags invchat status").contains("Inventory chat overlay is OFF."));
        feed("/hags pad on", "/hags damage on");
        assertTrue(config().padTimer.enabled && config().damageTruncate.enabled);
    }

    @Test
    void hitboxCommands() throws Exception {
        start(null);
        assertTrue(feed("/hags hitbox dragon 10 20 30 128").contains("Dragon hitbox color set to RGBA = 10,20,30,128"));
        String refused = feed("/hags hitbox dragon 10 20 300");
        // A channel over 255 fails argument parsing, and the earlier colour is kept.
        assertTrue(refused.contains("Integer must not be more than 255, found 300"), refused);
        assertEquals(10, config().bossHitbox.dragonR);
        assertEquals(30, config().bossHitbox.dragonB);
        // With three numbers alpha defaults to 255.
        assertTrue(feed("/hags hitbox wither 1 2 3").contains("Wither hitbox color set to RGBA = 1,2,3,255"));
        feed("/hags hitbox alpha 50", "/hags hitbox toggle");
        // alpha with no boss name set the wither's alpha here.
        assertEquals(50, config().bossHitbox.witherA);
        assertTrue(feed("/hags hitbox status").contains("Boss hitbox is ON."));
        feed("/hags hitbox reset");
        // reset restores the default dragon colour, whose blue is 255.
        assertEquals(255, config().bossHitbox.dragonB);
        assertTrue(feed("/hags hitbox wither x 2 3").contains("Expected integer"));
    }
}
