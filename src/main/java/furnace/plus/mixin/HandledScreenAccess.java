/*
 * Exposes two int fields of class_465, which the screen mixin uses as the screen's left and top
 * offsets when placing the hover boxes.
 */
package furnace.plus.mixin;

import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_465.class)
public interface HandledScreenAccess {
	@Accessor("field_2776")
	int furnaceplus$getX();

	@Accessor("field_2800")
	int furnaceplus$getY();
}
