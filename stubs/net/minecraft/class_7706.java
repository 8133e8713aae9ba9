// Stand-in for Minecraft's ItemGroups: groups are plain names here.
package net.minecraft;

public final class class_7706 {
    public static final String field_41061 = "food_and_drink";
}
