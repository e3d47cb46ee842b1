// Stand-in client: does the game's and Fabric Loader's part so the mod runs here, and no more. It loads the
// mod from fabric.mod.json (its mixin configs, then its client entrypoints), joins a world as a player, fires
// client command registration, then ticks 20 times a second, taking one console line a tick (see README).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;

import dev.isxander.yacl3.api.YetAnotherConfigLib;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_1531;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_408;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_465;
import net.minecraft.class_746;
import net.minecraft.class_7439;
import net.minecraft.class_898;

public final class StandInClient {
    private static final Queue<String> input = new ConcurrentLinkedQueue<>();
    private static final List<class_1297> entities = new ArrayList<>();
    private static final class_898 entityRenderer = new class_898();
    private static class_310 client;
    private static int waitTicks;
    private static boolean stopped;

    private StandInClient() {
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        start(args.length > 0 ? args[0] : "Player");
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) input.add(line);
            } catch (IOException e) {
                System.out.println("[STAND-IN] " + e);
            }
            input.add(":quit");
        });
        reader.setDaemon(true);
        reader.start();
        while (!stopped) {
            long next = System.nanoTime() + 50_000_000L;
            tick();
            Thread.sleep(Math.max(0, (next - System.nanoTime()) / 1_000_000));
        }
    }

    /** Starts the client in this process, in place of what an earlier start made. */
    public static void start(String player) throws Exception {
        ClientTickEvents.END_CLIENT_TICK.clear();
        ClientReceiveMessageEvents.CHAT.clear();
        ClientCommandRegistrationCallback.EVENT.clear();
        Mixins.clear();
        input.clear();
        entities.clear();
        class_3675.HELD_KEYS.clear();
        waitTicks = 0;
        stopped = false;
        client = new class_310();

        JsonObject mod = Mixins.json("fabric.mod.json");
        for (JsonElement mixin : mod.getAsJsonArray("mixins")) {
            // An object's environment field is not read, so every config is applied; Fabric Loader
            // skips configs meant for the server only.
            Mixins.apply(mixin.isJsonObject() ? mixin.getAsJsonObject().get("config").getAsString() : mixin.getAsString());
        }
        // Entrypoints must be plain class names here; Fabric Loader also takes objects with an
        // adapter and a value.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }

        client.field_1724 = new class_746(player, 0, 64, 0);
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandManager.setActiveDispatcher(dispatcher);
        // The registry access argument is null here, where Fabric API passes a real one.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        System.out.println("[STAND-IN] " + mod.get("name").getAsString() + " loaded; joined as " + player);
    }

    /** Queues console lines and ticks until every one is taken and no wait or client task is left (tests use it for stdin). */
    public static void feed(String... lines) {
        input.addAll(List.of(lines));
        while (!stopped && (!input.isEmpty() || waitTicks > 0 || client.hasTasks())) tick();
    }

    private static void tick() {
        String line = null;
        client.runTasks();
        if (waitTicks > 0) waitTicks--;
        else line = input.poll();
        if (line != null) handle(line);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        client.field_1705.tick();
        // Keys count as held for one tick only, unlike real input, which stays held until the key
        // is released.
        class_3675.HELD_KEYS.clear();
    }

    private static void handle(String line) {
        if (line.startsWith("/")) {
            // Typed into the chat screen and sent; the chat screen then closes, as in the game.
            client.field_1755 = new class_408(line);
            client.field_1724.field_3944.method_45730(line.substring(1));
            client.field_1755 = null;
        } else if (line.startsWith("<") && line.indexOf("> ") > 1) {
            class_2561 message = class_2561.method_43470(line);
            // The signed message, sender and parameters are null here, unlike in the game.
            ClientReceiveMessageEvents.CHAT.invoker().onReceiveChatMessage(message, null, null, null, Instant.now());
            client.field_1705.method_1743().method_1812(message);
        } else if (line.startsWith(":")) {
            try {
                console(line, line.split(" ", 6));
            } catch (RuntimeException e) {
                System.out.println("[STAND-IN] can't do '" + line + "': " + e.getMessage());
            }
        } else {
            // Read on the network thread, as a game message is.
            CompletableFuture.runAsync(() -> client.field_1724.field_3944.method_43596(new class_7439(class_2561.method_43470(line), false))).join();
        }
    }

    private static void console(String line, String[] words) {
        switch (words[0]) {
            case ":wait" -> waitTicks = Integer.parseInt(words[1]);
            case ":key" -> class_3675.HELD_KEYS.add(Integer.parseInt(words[1]));
            case ":inventory" -> client.method_1507(new class_465(class_2561.method_43470("Inventory")));
            case ":spawn" -> spawn(words);
            case ":frame" -> frame();
            case ":set" -> configScreen().set(line.substring(5, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
            case ":save" -> configScreen().save();
            case ":close" -> configScreen().method_25419();
            case ":quit" -> stopped = true;
            default -> throw new IllegalArgumentException("unknown line");
        }
    }

    private static YetAnotherConfigLib.ConfigScreen configScreen() {
        if (client.field_1755 instanceof YetAnotherConfigLib.ConfigScreen screen) return screen;
        throw new IllegalStateException("no config screen is open");
    }

    private static void spawn(String[] words) {
        double x = Double.parseDouble(words[2]), y = Double.parseDouble(words[3]), z = Double.parseDouble(words[4]);
        class_2561 name = words.length > 5 ? class_2561.method_43470(words[5]) : null;
        entities.add(switch (words[1]) {
            case "dragon" -> new class_1510(name, x, y, z);
            case "wither" -> new class_1528(name, x, y, z);
            case "stand" -> new class_1531(name, x, y, z);
            default -> throw new IllegalArgumentException("no entity " + words[1]);
        });
    }

    /** One frame: each entity through the entity render dispatcher (camera at the player), then the open screen. */
    private static void frame() {
        class_746 camera = client.field_1724;
        // Yaw, tick delta and light are fixed values, and every buffer asked for is a new empty
        // consumer.
        for (class_1297 e : entities) {
            entityRenderer.method_3954(e, e.method_23317() - camera.method_23317(), e.method_23318() - camera.method_23318(),
                    e.method_23321() - camera.method_23321(), 0f, 1f, new class_4587(), layer -> new class_4588() { }, 0xF000F0);
        }
        if (client.field_1755 != null) client.field_1755.method_25394(new class_332(), 0, 0, 1f);
    }
}
