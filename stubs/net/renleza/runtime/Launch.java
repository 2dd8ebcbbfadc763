package net.renleza.runtime;

import net.renleza.presence.FabricEntry;
import net.renleza.presence.ForgeEntry;
import net.renleza.presence.NeoForgeEntry;
import net.renleza.presence.PresenceModule;

/** Stand-in for the hosts. */
public final class Launch {
    public static void main(String[] args) throws Exception {
        switch (args[0]) {
            case "fabric" -> new FabricEntry().onInitialize();
            case "forge" -> new ForgeEntry();
            case "neoforge" -> new NeoForgeEntry();
            default -> new PresenceModule().install(new ModuleContext(args[0], System.out::println, null));
        }
    }
}
