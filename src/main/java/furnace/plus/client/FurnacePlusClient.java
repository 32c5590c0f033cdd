/*
 * Client entry point; it registers nothing, because client work happens in the screen mixins.
 */
package furnace.plus.client;

import net.fabricmc.api.ClientModInitializer;

public class FurnacePlusClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
