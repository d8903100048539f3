/*
 * Injects at the head of two class_1309 methods, method_6059 and method_6112, and cuts them short
 * when isActiveLocalPlayer matches. In that case it returns true or the shared FAKE_NIGHT_VISION
 * instance, and the original body does not run. Both hooks read the toggle from NightVisionState
 * on every call, so flipping it takes effect immediately.
 */
package com.example.client.mixin;

import com.example.nightvision.client.NightVisionState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_746;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1309.class)
public abstract class NightVisionMixin {
    /**
     * Looked up once when the class loads; isActiveLocalPlayer compares against it by reference,
     * so only this exact object triggers the fake.
     */
    @Unique
    private static final class_1291 NIGHT_VISION = class_7923.field_41174.method_10223(
        class_2960.method_43902("minecraft", "night_vision")
    );

    /**
     * A single shared instance with duration Integer.MAX_VALUE is handed out on every hit, so
     * every caller receives the same object.
     */
    @Unique
    private static final class_1293 FAKE_NIGHT_VISION = new class_1293(NIGHT_VISION, Integer.MAX_VALUE, 0, false, false);

    // Reports night vision as present for the local player while the toggle is on.
    @Inject(method = "method_6059", at = @At("HEAD"), cancellable = true)
    private void nightvisionplus$fakeHasStatusEffect(class_1291 effect, CallbackInfoReturnable<Boolean> cir) {
        if (isActiveLocalPlayer(effect)) {
            cir.setReturnValue(true);
        }
    }

    // Hands out an endless night vision instance for the local player while the toggle is on.
    @Inject(method = "method_6112", at = @At("HEAD"), cancellable = true)
    private void nightvisionplus$fakeGetStatusEffect(class_1291 effect, CallbackInfoReturnable<class_1293> cir) {
        if (isActiveLocalPlayer(effect)) {
            cir.setReturnValue(FAKE_NIGHT_VISION);
        }
    }

    @Unique
    private boolean isActiveLocalPlayer(class_1291 effect) {
        // The static flag is checked first, so the reference and instanceof tests only run while
        // the toggle is on; the cast to Object lets the mixin class test its runtime target
        // against class_746.
        return NightVisionState.isActive() && effect == NIGHT_VISION && (Object) this instanceof class_746;
    }
}
