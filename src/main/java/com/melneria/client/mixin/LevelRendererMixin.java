/*
 * Hooks class_761 to remember the class_4587 built in method_62214, then hands it to
 * MelneRiaGridRenderer.render just before method_22710 calls emitGizmos; the shared field ties the
 * two hooks.
 */
package com.melneria.client.mixin;

import com.melneria.client.MelneRiaGridRenderer;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4587;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_761.class)
public abstract class LevelRendererMixin {
	@Unique
	private class_4587 melneRia$poseStack;

	@ModifyExpressionValue(
			method = "method_62214",
			at = @At(value = "NEW", target = "Lnet/minecraft/class_4587;")
	)
	private class_4587 melneRia$capturePoseStack(class_4587 poseStack) {
		// The value is kept for the later hook and returned unchanged, so the original code still
		// uses it.
		this.melneRia$poseStack = poseStack;
		return poseStack;
	}

	@Inject(
			method = "method_22710",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/class_863;emitGizmos(Lnet/minecraft/class_4604;DDDF)V")
	)
	private void melneRia$beforeDebugRender(CallbackInfo ci) {
		// Until method_62214 has run once, the field is null and nothing is drawn.
		if (this.melneRia$poseStack != null) {
			MelneRiaGridRenderer.render(this.melneRia$poseStack);
		}
	}
}
