// Stand-in for MinecraftClient: the client singleton, with its player, HUD, open screen, window and
// task queue. It is no game: the stand-in client (standin.StandInClient) drives it.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public final class_329 field_1705 = new class_329();
    public class_437 field_1755;
    private final class_1041 window = new class_1041();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Thread thread = Thread.currentThread();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        System.out.println("[SCREEN] " + (screen == null ? "closed" : "open " + screen.field_22785.getString()));
        // Only init runs here; the game also calls removed on the old screen and sizes the new one
        // first.
        if (screen != null) screen.method_25426();
    }

    /** Whether the caller is on the client thread (the one that made the client). */
    public boolean method_18854() {
        return Thread.currentThread() == thread;
    }

    public void execute(Runnable task) {
        // Always queued here; on the client thread the game's executor runs the task at once.
        tasks.add(task);
    }

    public boolean hasTasks() {
        return !tasks.isEmpty();
    }

    /** Runs the queued tasks, as the game does at the start of each frame. */
    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }
}
