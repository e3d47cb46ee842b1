/*
 * Persists the client's HagsConfig as pretty-printed JSON. load and save share one Gson instance
 * and one path, which file() resolves against the loader's config directory on every call. The
 * default that load creates is written through save, so a first run leaves a file that later runs
 * read back. save creates the directory first, and its failures are only logged, so load still
 * returns the default when nothing could be written.
 */
package com.example.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Reads and writes config/hags.json. A missing file gives a new default config, saved at once; a file that
 * can't be read or parsed gives null, and the client falls back to defaults.
 */
@Environment(EnvType.CLIENT)
public final class HagsConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private HagsConfigManager() {
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("hags.json");
    }

    public static HagsConfig load() {
        Path file = file();
        if (!Files.exists(file)) {
            HagsConfig cfg = new HagsConfig();
            save(cfg);
            return cfg;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            // Gson yields null for an empty file, so an empty hags.json is treated like an
            // unreadable one.
            return GSON.fromJson(reader, HagsConfig.class);
        } catch (IOException | JsonParseException e) {
            System.err.println("[HAGS] Could not read " + file + ": " + e.getMessage());
            return null;
        }
    }

    public static void save(HagsConfig cfg) {
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(cfg, writer);
            }
        } catch (IOException e) {
            System.err.println("[HAGS] Could not save " + file + ": " + e.getMessage());
        }
    }
}
