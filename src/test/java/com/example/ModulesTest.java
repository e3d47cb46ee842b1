/*
 * Behavioural tests of each module, run through the client by feeding raw chat lines with
 * formatting codes, counting ticks, spawning entities, pressing keys and rendering frames. Each
 * test then matches the tagged lines printed, such as [CHAT], [SERVER], [TITLE], [BOX] and
 * [LABEL]. damageNumberRules instead calls DamageTruncateModule directly on a config it changes
 * between cases.
 */
package com.example;

import static com.example.Client.feed;
import static com.example.Client.start;
import static com.example.Client.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.config.HagsConfig;
import com.example.modules.DamageTruncateModule;

import net.minecraft.class_2561;
import org.junit.jupiter.api.Test;

/** Each module's effect, fed as chat lines, game messages, keys and frames. */
class ModulesTest {

    @Test
    void noGodRunsItsSequenceAgainstTheSender() throws Exception {
        start(null);
        feed("/hags nogod add god");
        // Codes and rank are stripped, so the sender is Bob and GOD matches the word god.
        String told = feed("§9Party §8> §b[MVP§c+§b] Bob§f: i am a GOD");
        assertTrue(told.contains("[CHAT] [HAGS] ") && told.contains("Bob"), told);
        // Nothing for 12 ticks, then the party message; the kick and invite follow the same way
        // after 11 and 134 silent ticks.
        assertEquals("", ticks(12));
        assertEquals("[SERVER] /p chat No God!", ticks(1).trim());
        // A trigger while the sequence runs is only echoed and does not restart it.
        assertTrue(feed("Party > Ann: god").contains("[CHAT] Party > Ann: god"));
        assertEquals("", ticks(10));
        assertEquals("[SERVER] /p kick Bob", ticks(1).trim());
        assertEquals("", ticks(133));
        assertEquals("[SERVER] /p invite Bob", ticks(1).trim());
    }

    @Test
    void noGodIgnoresOwnOtherAndDisabledLines() throws Exception {
        // The blank blacklist entry must match nothing. The own line, a non-trigger party line and
        // a non-party line are all ignored, and the last trigger comes after disabling.
        start("{\"noGod\": {\"blacklist\": [\"\", \"god\"]}}");
        String out = feed("Party > Player: god", "Party > Bob: hello", "Bob: god", "/hags nogod disable", "Party > Bob: god", ":wait 200");
        assertFalse(out.contains("[SERVER]") || out.contains("[HAGS]"), out);
    }

    @Test
    void proverbsRepliesOnTheNextTickAndIgnoresOwnAndDisabled() throws Exception {
        start(null);
        // The rank is stripped and the reply follows the echoed line within the same feed.
        assertEquals("[CHAT] Party > [VIP] Ann: my haadlit broke\n[SERVER] /p chat Headlight*", feed("Party > [VIP] Ann: my haadlit broke").trim());
        feed("/hags proverbs add hi Hello there!");
        // Triggers match whatever their case.
        assertTrue(feed("Party > Ann: HI all").contains("[SERVER] /p chat Hello there!"));
        String ignored = feed("Party > Player: dog", "/hags proverbs disable", "Party > Ann: dog", ":wait 5");
        assertFalse(ignored.contains("[SERVER]"), ignored);
    }

    @Test
    void witherStuckTitleWithCooldownFollowsTheScreenToggle() throws Exception {
        start(null);
        String title = "[TITLE] §c⚠§4 WITHER STUCK! §r§c⚠";
        // The second line gives no title right after the first; start(null) then begins a new
        // client for the rest.
        assertTrue(feed("[BOSS] Maxor: YOU TRICKED ME!").contains(title));
        assertFalse(feed("[BOSS] Storm: Oof").contains("[TITLE]"));

        start(null);
        // Turning the feature off on the screen shows in the command's status, so both use the
        // same config value.
        feed("/hags", ":set Wither Stuck=false", ":save", ":close");
        assertFalse(feed("[BOSS] Storm: Oof").contains("[TITLE]"));
        assertTrue(feed("/hags stuck status").contains("WitherStuck is OFF."));
        feed("/hags stuck on");
        assertTrue(feed("[BOSS] Storm: Ouch, that hurt!").contains(title));
    }

    @Test
    void padTimerCountsDownFromAGameMessage() throws Exception {
        start(null);
        // The trigger line only echoes; the countdown is timed from it.
        assertEquals("[CHAT] [BOSS] Storm: ENERGY HEED MY CALL!", feed("[BOSS] Storm: ENERGY HEED MY CALL!").trim());
        // The 2.5 mark comes on the 45th tick. Each later half-second mark comes 10 ticks after
        // the one before, ending with NOW!, and nothing follows for 20 ticks.
        assertEquals("", ticks(44));
        String first = ticks(1);
        assertTrue(first.contains("[CHAT] [HAGS] Pad: 2.5") && first.contains("[SUBTITLE] Pad: 2.5"), first);
        for (String step : new String[] {"2.0", "1.5", "1.0", "0.5", "NOW!"}) {
            assertEquals("", ticks(9));
            assertTrue(ticks(1).contains("[CHAT] [HAGS] Pad: " + step));
        }
        assertEquals("", ticks(20));
    }

    @Test
    void damageNameTagsAreShortened() throws Exception {
        start(null);
        String[] spawn = {":spawn stand 1 64 1 ✧1,234,567✧", ":spawn stand 2 64 2 999", ":spawn stand 3 64 3 1,250,000,000",
                ":spawn stand 4 64 4 Zealot", ":frame"};
        // 999 is under the 1,000 floor; 1.2B comes from truncated tenths.
        assertEquals("[LABEL] ✧1M✧\n[LABEL] 999\n[LABEL] 1.2B\n[LABEL] Zealot", feed(spawn).trim());
        // Off, the labels come back in full because truncate returns the name unchanged.
        assertTrue(feed("/hags damage off", ":frame").contains("[LABEL] ✧1,234,567✧\n[LABEL] 999\n[LABEL] 1,250,000,000\n"));
    }

    @Test
    void damageNumberRules() {
        HagsConfig.DamageTruncateConfig cfg = new HagsConfig.DamageTruncateConfig();
        DamageTruncateModule module = new DamageTruncateModule(cfg);
        // §c999,999 loses its code and gives 999k, not 1M, as values are truncated; 3999999999999
        // likewise gives 3.9T.
        String[][] cases = {{"1,234", "1k"}, {"§c999,999", "999k"}, {"12,345,678", "12M"}, {"1,250,000,000", "1.2B"},
                {"3999999999999", "3.9T"}, {"Zealot", "Zealot"}, {"12 34", "12 34"}, {"1,23", "1,23"}, {"999", "999"}};
        for (String[] c : cases) assertEquals(c[1], module.truncate(class_2561.method_43470(c[0])).getString(), c[0]);
        cfg.decimalForBillionsAndTrillions = false;
        // Without decimals, billions are cut to whole units.
        assertEquals("1B", module.truncate(class_2561.method_43470("1,250,000,000")).getString());
        cfg.minValue = 5_000;
        // minValue raises the floor: 4,999 stays in full while 5,000 still shortens.
        assertEquals("4,999", module.truncate(class_2561.method_43470("4,999")).getString());
        assertEquals("5k", module.truncate(class_2561.method_43470("5,000")).getString());
    }

    @Test
    void bossHitboxesInConfiguredColours() throws Exception {
        start(null);
        feed("/hags hitbox on", "/hags hitbox dragon 255 0 0 128");
        String frame = feed(":spawn dragon 10 64 10", ":spawn wither 0 64 5", ":spawn stand 1 64 1 hello", ":frame");
        // 128 over 255 gives the 0.5019608 alpha. The wither, left unset, draws white at full
        // alpha.
        assertTrue(frame.contains("[BOX] (2.00, 0.00, 2.00) -> (18.00, 8.00, 18.00) color 1.0, 0.0, 0.0, 0.5019608"), frame);
        assertTrue(frame.contains("[BOX] (-0.45, 0.00, 4.55) -> (0.45, 3.50, 5.45) color 1.0, 1.0, 1.0, 1.0"), frame);
        // Exactly two boxes: the armour stand gets none.
        assertEquals(2, frame.split("\\[BOX]", -1).length - 1);
        assertFalse(feed("/hags hitbox off", ":frame").contains("[BOX]"));
    }

    @Test
    void inventoryChatOverlayAndTKey() throws Exception {
        start(null);
        feed("Hello from the server", ":inventory");
        assertTrue(feed(":frame").contains("[OVERLAY] Hello from the server"));
        // T over a container opens the chat screen.
        assertEquals("[SCREEN] open Chat", feed(":key 84").trim());
    }

    @Test
    void inventoryChatDoesNothingWhenOffOrOutsideAContainer() throws Exception {
        // With useTKey off, the key does nothing even over a container.
        start("{\"inventoryChat\": {\"enabled\": true, \"useTKey\": false}}");
        feed("Hello", ":inventory");
        assertEquals("", feed(":key 84"));
        start(null);
        // Without a container screen the key does nothing.
        assertEquals("", feed(":key 84"));
        feed("/hags invchat off", ":inventory");
        // Off, there is neither overlay nor key, even over a container.
        assertEquals("", feed(":frame", ":key 84"));
    }
}
