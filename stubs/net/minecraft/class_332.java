// Stand-in for Minecraft's DrawContext: keeps the colours filled, the texts and the textures drawn,
// and those not on the classpath as missing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_332 {
    public final List<Integer> fills = new ArrayList<>();
    public final List<String> texts = new ArrayList<>();
    public final List<class_2960> textures = new ArrayList<>(), missing = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) { fills.add(color); }
    public void method_27534(Object textRenderer, class_2561 text, int centerX, int y, int color) { texts.add(text.string()); }
    public void method_51433(Object textRenderer, String text, int x, int y, int color, boolean shadow) { texts.add(text); }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        boolean found = class_332.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
        (found ? textures : missing).add(texture);
    }
}
