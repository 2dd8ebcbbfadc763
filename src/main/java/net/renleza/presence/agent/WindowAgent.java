/*
 * install ignores both arguments and only logs a warning that the window keeps its title and icon.
 */
package net.renleza.presence.agent;

import java.lang.instrument.Instrumentation;
import java.nio.file.Path;
import java.util.logging.Logger;

/** GLFW window agent: none in this build. */
public final class WindowAgent {
    public static void install(Instrumentation instrumentation, Path self) {
        Logger.getLogger("RenleZa-Presence").warning("no GLFW agent: the window keeps its title and icon");
    }
}
