/*
 * Drives the mod through one shared Host, fed lines as a player would type or press, and checks
 * its chat, saved JSON, refused block uses, drawn grid and settings screen. The Host starts once
 * after the config file is deleted, so all tests share one player, world and set of settings, and
 * each test first sets the lock, target and position it relies on.
 */
package com.melneria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.melneria.client.MelneRiaGridRenderer;

import host.Host;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_4587;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MelneRiaTest {
    private static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve(MelneRia.CONFIG_FILE_NAME);
    private static Host host;

    @BeforeAll
    static void start() throws Exception {
        // Writes later in this class need the folder, and removing the file makes the mod start
        // from defaults.
        Files.createDirectories(CONFIG.getParent());
        Files.deleteIfExists(CONFIG);
        host = new Host(true);
    }

    private static List<String> run(String... lines) {
        // Runs each line in order, so the outputs line up with the inputs.
        return Stream.of(lines).map(host::run).toList();
    }

    @Test
    void commandsReportAndSave() throws Exception {
        // The second toggle turns the lock back on, and a bare /melneria reports status; the run
        // ends disabled, and the saved file must show that.
        assertEquals(List.of("Height Lock target Y set to -20.", "Height Lock enabled at Y=-20.", "Height Lock disabled.",
            "Height Lock enabled at Y=-20.", "Height Lock is enabled, target Y=-20.", "Height Lock disabled."),
            run("/melneria set -20", "/melneria on", "/melneria toggle", "/melneria toggle", "/melneria", "/melneria off"));
        String saved = Files.readString(CONFIG);
        assertTrue(saved.contains("\"enabled\": false") && saved.contains("\"targetY\": -20"), saved);

        // A bad integer is rejected with the parser's message and leaves target Y at -20, so the
        // file must not change.
        assertEquals(List.of("Invalid integer 'abc'", "Height Lock is disabled, target Y=-20."), run("/melneria set abc", "/melneria status"));
        assertEquals(saved, Files.readString(CONFIG));
    }

    @Test
    void toggleAndSetCurrentYKeys() {
        // Standing at Y=80 gives set_current_y the value it copies into the target.
        run("/melneria off", "/melneria set 64", "tp 5 80 5");
        assertEquals(List.of("Height Lock enabled at Y=64.", "Height Lock target Y set to 80."),
            run("press key.melneria.toggle", "press key.melneria.set_current_y"));
        // The press made with no player is used up.
        assertEquals(List.of("", "", "", "Height Lock disabled."), run("leave", "press key.melneria.set_current_y", "join", "press key.melneria.toggle"));
    }

    @Test
    void heldKeysAdjustOnTicksOneSevenNineEleven() {
        run("/melneria off", "/melneria set 0");
        // Each hold starts again at tick 1: 6 ticks adjust once, 8 twice (1, 7), 11 four times (1, 7, 9, 11).
        assertEquals(List.of(1L, 2L, 4L), Stream.of("increase_target_y 6", "increase_target_y 8", "decrease_target_y 11")
            .map(hold -> host.run("hold key.melneria." + hold).lines().count()).toList());
        // Starting at 0, one step up, two up and four down leave -1.
        assertEquals("Height Lock is disabled, target Y=-1.", host.run("/melneria"));
    }

    @Test
    void placementLockedToTargetY() {
        run("/melneria set 64", "/melneria on");
        // Only the class_1747 use on the up face at Y=64 is refused; the east face, the empty hand
        // and class_1792 all pass.
        assertEquals(List.of("passed", "refused", "passed", "passed", "passed"), run("use class_1747 0 63 0 up", "use class_1747 0 64 0 up",
            "use class_1747 0 64 0 east", "use empty 0 64 0 up", "use class_1792 0 64 0 up"));
        run("/melneria off");
        assertEquals("passed", host.run("use class_1747 0 64 0 up"));
    }

    @Test
    void gridDrawnAtTargetYAroundPlayer() {
        run("tp 100 70 200", "/melneria set 64", "/melneria on");
        String grid = host.run("render");
        // Lines sit around the camera at (100, 70, 200): 34 per axis from -16 to 17, at a Y just
        // above 64 minus 70.
        assertEquals("68 lines (34 along X, 34 along Z), x -16.00 to 17.00, y -5.99 to -5.99, z -16.00 to 17.00, "
            + "colour 1.00 0.00 0.00 0.40", grid);
        MelneRiaGridRenderer.render(new class_4587());
        // drawn() clears what it reported, so this compares only the output of the direct call.
        assertEquals(grid, host.drawn());

        run("leave");
        // No lines are drawn without a player, nor with the lock off.
        assertEquals("no lines", host.run("render"));
        run("join", "/melneria off");
        assertEquals("no lines", host.run("render"));
    }

    @Test
    void configScreenSavesAndNoticeWithoutClothConfig() throws Exception {
        host.run("/melneria set 64");
        assertTrue(host.run("menu").startsWith("Height Lock\n[General]\n1. Enabled: "));
        // Entry 2 is Target Y and entry 3 is Grid Radius; a radius of 0 blocks the save until 16
        // is entered, and closing returns to the Mods parent.
        assertEquals(List.of("Target Y: 70", "Grid Radius: 0", "refused: a value is out of range", "Grid Radius: 16", "saved", "Mods"),
            run("edit 2 70", "edit 3 0", "save", "edit 3 16", "save", "close"));
        assertTrue(Files.readString(CONFIG).contains("\"targetY\": 70"));

        // Without cloth-config the menu shows a notice instead; the id is put back because later
        // tests share the loader.
        FabricLoader.getInstance().mods.remove("cloth-config");
        assertEquals(List.of("Height Lock Settings Unavailable\nInstall Cloth Config to edit these settings, or edit config/melneria.json.",
            "Mods"), run("menu", "close"));
        FabricLoader.getInstance().mods.add("cloth-config");
    }

    @Test
    void configFileFallsBackToDefaultsAndClamps() throws Exception {
        Gson gson = new Gson();
        String defaults = gson.toJson(new MelneRiaConfig());
        Files.deleteIfExists(CONFIG);
        // A missing file gives defaults and does not create the file.
        assertEquals(defaults, gson.toJson(MelneRiaConfig.load()));
        assertTrue(Files.notExists(CONFIG));
        for (String text : List.of("", "{ not json")) {
            Files.writeString(CONFIG, text);
            assertEquals(defaults, gson.toJson(MelneRiaConfig.load()));
        }

        Files.writeString(CONFIG, "{\"targetY\": 5000, \"gridRadius\": 500, \"gridAlpha\": 2, \"gridGreen\": -1}");
        MelneRiaConfig config = MelneRiaConfig.load();
        // Target Y is kept as given, while the radius is capped at 128 and the colour values are
        // clamped to 0..1.
        assertEquals(List.of(5000, 128, 1.0F, 0.0F), List.of(config.targetY, config.gridRadius, config.gridAlpha, config.gridGreen));
    }
}
