package net.renleza.presence;

import java.nio.file.Path;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.renleza.presence.agent.WindowAgent;
import net.renleza.runtime.RenlezaModule;
import net.renleza.runtime.ModuleContext;

/**
 * Mòdul de presència propia de RenleZa. Instal·la l'agent de la finestra (títol i icona)
 * quan cal, redirigeix el log "RenleZa-Presence" als logs del llançador i engega la Rich Presence.
 */
public final class PresenceModule implements RenlezaModule {

    @Override public String id() { return "presence"; }

    @Override
    public void install(ModuleContext context) throws Exception {
        // A Minecraft 26.x no s'instal·la cap agent: la finestra queda a càrrec de cosmetics.
        // A la resta de versions s'instal·la l'agent de GLFW per al títol i la icona.
        if (context.minecraftVersion().startsWith("26.")) {
            context.log().accept("presence: finestra a càrrec de cosmetics (Minecraft "
                    + context.minecraftVersion() + ")");
        } else {
            // Location of this module's own jar or folder, read through a URI so escaped
            // characters such as spaces decode; a non-file location makes Path.of throw, and
            // install passes that on.
            Path self = Path.of(PresenceModule.class.getProtectionDomain().getCodeSource()
                    .getLocation().toURI());
            WindowAgent.install(context.instrumentation(), self);
            context.log().accept("presence: agent de GLFW instal·lat (títol i icona)");
        }

        // El log intern surt pel log del llançador en comptes dels handlers pare.
        Logger jul = Logger.getLogger("RenleZa-Presence");
        // Without this, every record would also print through the root logger's handlers.
        jul.setUseParentHandlers(false);
        // Level.ALL lets every record reach the handler below.
        jul.setLevel(Level.ALL);
        jul.addHandler(new Handler() {
            @Override public void publish(LogRecord r) {
                // getMessage is the raw text, so "{0}"-style parameters are not filled in.
                context.log().accept("presence: " + r.getLevel() + " " + r.getMessage());
            }
            @Override public void flush() {}
            @Override public void close() {}
        });

        // S'engega la Rich Presence de Discord.
        Presence.start();
        context.log().accept("presence: Discord Rich Presence en marxa (si hi ha renleza-presence.json)");
    }
}
