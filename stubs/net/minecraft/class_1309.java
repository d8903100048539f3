// Stand-in for Minecraft's living entity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1309 {
    /**
     * Unlike Minecraft's entity, nothing here adds effects to this map.
     */
    protected final Map<class_1291, class_1293> effects = new HashMap<>();

    public boolean method_6059(class_1291 effect) {
        return effects.containsKey(effect);
    }

    public class_1293 method_6112(class_1291 effect) {
        return effects.get(effect);
    }
}
