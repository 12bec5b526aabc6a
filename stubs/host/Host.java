// Stand-in for the game host (Minecraft with Fabric Loader and Mod Menu): loads the mod as Fabric does, then carries out lines of input.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_12249;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_403;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_7157;
import net.minecraft.class_746;

/** Also the render context and the vertex consumers, which keep what they get. */
public final class Host implements WorldRenderContext, class_4597, class_4588 {
    private static final List<String> FACES = List.of("down", "up", "north", "south", "west", "east");

    private final class_310 client = class_310.method_1551();
    private final class_746 player = new class_746();
    private final class_437 modList = new class_437(class_2561.method_43470("Mods"));
    private final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
    private final List<String> shown = new ArrayList<>();
    private final List<float[]> vertices = new ArrayList<>();
    private final Set<String> colours = new TreeSet<>();
    private final ModMenuApi modMenu;

    public static void main(String[] args) throws Exception {
        Host host = new Host(!List.of(args).contains("--without-cloth-config"));
        new BufferedReader(new InputStreamReader(System.in)).lines().map(host::run).filter(shown -> !shown.isEmpty()).forEach(System.out::println);
    }

    public Host(boolean clothConfig) throws Exception {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        FabricLoader.getInstance().mods.addAll(List.of(mod.get("id").getAsString(), "minecraft", "fabricloader", "fabric-api", "modmenu"));
        if (clothConfig) {
            FabricLoader.getInstance().mods.add("cloth-config");
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(entrypoint.getAsString())).onInitializeClient();
        }
        modMenu = (ModMenuApi) create(entrypoints.getAsJsonArray("modmenu").get(0).getAsString());
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());
        client.method_22940().consumers = this;
        run("join");
        run("tp 100 70 200");
    }

    /**
     * Only a plain class name with a no-argument constructor works here; Fabric Loader also
     * accepts Class::member references and object entries that name a language adapter.
     */
    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    /** Carries out one line and returns what the game shows for it, chat included. */
    public String run(String line) {
        shown.clear();
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "press" -> hold(words[1], 0);
                case "hold" -> hold(words[1], Integer.parseInt(words[2]));
                case "tp" -> {
                    player.pos = block(words, 1);
                    client.field_1773.method_19418().pos = new class_243(player.pos.x(), player.pos.y(), player.pos.z());
                }
                case "leave" -> {
                    client.field_1724 = null;
                    client.field_1687 = null;
                }
                case "join" -> {
                    client.field_1724 = player;
                    client.field_1687 = new class_1937();
                }
                case "use" -> {
                    player.mainHand = words[1].equals("empty") ? class_1799.field_8037 : new class_1799((class_1792) create("net.minecraft." + words[1]));
                    class_3965 hit = new class_3965(block(words, 2), class_2350.values()[FACES.indexOf(words[5])]);
                    class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, client.field_1687, class_1268.field_5808, hit);
                    shown.add(result == class_1269.field_5811 ? "passed" : "refused");
                }
                case "render" -> {
                    WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(this);
                    shown.add(drawn());
                }
                case "menu" -> {
                    client.method_1507(modMenu.getModConfigScreenFactory().create(modList));
                    show();
                }
                case "edit" -> {
                    ConfigEntryBuilder.Field<?> entry = ((ConfigBuilder.Screen) client.field_1755).entries().toList().get(Integer.parseInt(words[1]) - 1);
                    entry.edit(words[2]);
                    shown.add(entry.label + ": " + entry.value);
                }
                case "save" -> shown.add(((ConfigBuilder.Screen) client.field_1755).save() ? "saved" : "refused: a value is out of range");
                case "close" -> {
                    client.field_1755.method_25419();
                    show();
                }
                default -> dispatcher.execute(line.replaceFirst("^/", ""), message -> shown.add(message.toString()));
            }
        } catch (Exception exception) {
            shown.add(exception.getMessage());
        }
        player.chat.forEach(message -> shown.add(message.toString()));
        player.chat.clear();
        return String.join("\n", shown);
    }

    /** Holds the key for that many ticks and lets it go; one more tick sees it released. */
    private void hold(String name, int ticks) {
        class_304 mapping = KeyBindingHelper.MAPPINGS.stream().filter(each -> each.name.equals(name)).findFirst().orElseThrow();
        mapping.setDown(true);
        for (int tick = 0; tick <= ticks; tick++) {
            if (tick == ticks) {
                mapping.setDown(false);
            }
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        }
    }

    private static class_2338 block(String[] words, int from) {
        return new class_2338(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    @Override
    public class_4587 matrices() {
        return new class_4587();
    }

    @Override
    public class_4597 consumers() {
        return client.method_22940().method_23000();
    }

    @Override
    public class_4588 method_73477(class_12249 layer) {
        return this;
    }

    @Override
    public class_4588 method_22912(float x, float y, float z) {
        vertices.add(new float[] {x, y, z});
        return this;
    }

    @Override
    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        colours.add(String.format("%.2f %.2f %.2f %.2f", red, green, blue, alpha));
        return this;
    }

    @Override
    public class_4588 method_60831(class_4587.class_4665 pose, float x, float y, float z) {
        return this;
    }

    /** The lines drawn since the last call: how many, their extent, Y and colour. */
    public String drawn() {
        int lines = vertices.size() / 2;
        int alongX = 0;
        for (int index = 0; index < vertices.size(); index += 2) {
            alongX += vertices.get(index)[2] == vertices.get(index + 1)[2] ? 1 : 0;
        }
        String text = lines == 0 ? "no lines" : String.format("%d lines (%d along X, %d along Z), x %s, y %s, z %s, colour %s",
            lines, alongX, lines - alongX, extent(0), extent(1), extent(2), String.join(" / ", colours));
        vertices.clear();
        colours.clear();
        return text;
    }

    private String extent(int axis) {
        var values = vertices.stream().mapToDouble(vertex -> vertex[axis]).summaryStatistics();
        return String.format("%.2f to %.2f", values.getMin(), values.getMax());
    }

    private void show() {
        class_437 screen = client.field_1755;
        shown.add(screen == null ? "no screen" : screen.field_22785.toString());
        if (screen instanceof class_403 notice) {
            shown.add(notice.message.toString());
        }
        if (screen instanceof ConfigBuilder.Screen config) {
            int number = 0;
            for (ConfigCategory category : config.categories()) {
                shown.add("[" + category.name + "]");
                for (ConfigEntryBuilder.Field<?> entry : category.entries) {
                    shown.add(++number + ". " + entry.label + ": " + entry.value);
                }
            }
        }
    }
}
