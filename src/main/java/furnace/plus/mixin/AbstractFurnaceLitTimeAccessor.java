/*
 * Exposes field_55574 of class_2609 as an int getter; the tick mixin counts a positive value as
 * burning.
 */
package furnace.plus.mixin;

import net.minecraft.class_2609;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_2609.class)
public interface AbstractFurnaceLitTimeAccessor {
    @Accessor("field_55574")
    int furnaceplus$getLitTimeRemaining();
}
