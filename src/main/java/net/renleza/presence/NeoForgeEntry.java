/*
 * NeoForge constructs this @Mod class, whose constructor starts Presence.
 */
package net.renleza.presence;

import net.neoforged.fml.common.Mod;

@Mod("renleza_presence")
public final class NeoForgeEntry {
    public NeoForgeEntry() {
        Presence.start();
    }
}
