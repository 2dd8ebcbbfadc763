/*
 * Forge constructs this @Mod class, whose constructor starts Presence.
 */
package net.renleza.presence;

import net.minecraftforge.fml.common.Mod;

@Mod("renleza_presence")
public final class ForgeEntry {
    public ForgeEntry() {
        Presence.start();
    }
}
