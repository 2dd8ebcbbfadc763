/*
 * Fabric mod entry point: the loader's onInitialize call starts Presence.
 */
package net.renleza.presence;

import net.fabricmc.api.ModInitializer;

public final class FabricEntry implements ModInitializer {
    @Override
    public void onInitialize() {
        Presence.start();
    }
}
