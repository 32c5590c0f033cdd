/*
 * Exposes field_17286 of class_1720 so the screen mixin can read the handler's property values by
 * index.
 */
package furnace.plus.mixin;

import net.minecraft.class_1720;
import net.minecraft.class_3913;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1720.class)
public interface AbstractFurnaceScreenHandlerAccessor {
    @Accessor("field_17286")
    class_3913 furnaceplus$getPropertyDelegate();
}
