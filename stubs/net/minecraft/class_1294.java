// Stand-in for Minecraft's StatusEffects: effects are plain names here.
package net.minecraft;

public final class class_1294 {
    public static final String field_5916 = "nausea";
    public static final String field_5919 = "blindness";
    public static final String field_5911 = "weakness";
    public static final String field_38092 = "darkness";
}
