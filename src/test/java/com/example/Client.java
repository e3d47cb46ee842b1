/*
 * Test harness that runs StandInClient in-process. start resets config/hags.json under the working
 * directory and boots the client as "Player". Every call goes through capture, which swaps
 * System.out for a buffer so each call returns only its own output.
 */
package com.example;

import com.example.config.HagsConfig;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.StandInClient;

/** Starts the stand-in client in this process and feeds it console lines as a user types them; gives what it printed. */
final class Client {
    private static final Path CONFIG = Path.of("config", "hags.json");

    private interface Action {
        void run() throws Exception;
    }

    private Client() {
    }

    /** Starts with no config file, or with the given text as config/hags.json. */
    static String start(String configJson) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.deleteIfExists(CONFIG);
        if (configJson != null) Files.writeString(CONFIG, configJson);
        return capture(() -> StandInClient.start("Player"));
    }

    static String feed(String... lines) throws Exception {
        return capture(() -> StandInClient.feed(lines));
    }

    /** Runs n ticks with no line. */
    static String ticks(int n) throws Exception {
        // ticks(12) sends ":wait 11"; per the comment above, the feed itself accounts for the
        // remaining tick.
        return feed(":wait " + (n - 1));
    }

    static String configText() throws Exception {
        return Files.readString(CONFIG);
    }

    static HagsConfig config() throws Exception {
        // A plain Gson, so assertions see what was written to disk, not the client's in-memory
        // config.
        return new Gson().fromJson(configText(), HagsConfig.class);
    }

    private static String capture(Action action) throws Exception {
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            // Restored in finally, so a failing action leaves later output going to the real
            // console.
            System.setOut(original);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
