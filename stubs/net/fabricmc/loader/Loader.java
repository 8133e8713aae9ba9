// Stand-in for Fabric Loader's start: reads fabric.mod.json from the classpath, creates each "main"
// entrypoint and calls onInitialize, then each "client" one and onInitializeClient.
package net.fabricmc.loader;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Loader {
    public static void start() throws Exception {
        String json = new String(Loader.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), "UTF-8");
        for (String name : entrypoints(json, "main")) ((ModInitializer) create(name)).onInitialize();
        for (String name : entrypoints(json, "client")) ((ClientModInitializer) create(name)).onInitializeClient();
    }

    private static Object create(String name) throws Exception { return Class.forName(name).getConstructor().newInstance(); }

    // The class names listed under "<kind>": [ ... ].
    private static List<String> entrypoints(String json, String kind) {
        Matcher list = Pattern.compile("\"" + kind + "\"\\s*:\\s*\\[([^\\]]*)]").matcher(json);
        if (!list.find()) return List.of();
        return Pattern.compile("\"([^\"]+)\"").matcher(list.group(1)).results().map(r -> r.group(1)).toList();
    }
}
