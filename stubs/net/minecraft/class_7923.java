// Stand-in for Minecraft's built-in registries.
package net.minecraft;

import java.util.Map;

public final class class_7923 {
    /**
     * Only minecraft:night_vision is present here; other ids give null.
     */
    public static final class_2378<class_1291> field_41174 =
        Map.of(class_2960.method_43902("minecraft", "night_vision"), new class_1291())::get;
}
