/*
 * Writes a config, binds a server socket at Presence.DISCORD, then runs four entry points and
 * expects four separate connections. Each must carry a handshake followed by an activity frame.
 */
package net.renleza.presence;

import static org.junit.Assert.assertTrue;

import java.net.StandardProtocolFamily;
import java.nio.ByteBuffer;
import java.nio.channels.ServerSocketChannel;
import java.nio.file.Files;
import java.nio.file.Path;

import net.renleza.runtime.ModuleContext;
import org.junit.Test;

/** Plays Discord's side: each frame is opcode, length (little-endian), JSON. */
public class PresenceTest {
    @Test(timeout = 9000)
    public void everyStartSendsTheActivity() throws Exception {
        // The é is two UTF-8 bytes, so the frame length must count bytes, not chars.
        Files.writeString(Path.of("renleza-presence.json"), "{\"client_id\":\"7\",\"activity\":{\"state\":\"é\"}}")
                .toFile().deleteOnExit();
        // Binding comes before the entry calls because start connects at once; pending connections
        // wait in the backlog until accept.
        var discord = ServerSocketChannel.open(StandardProtocolFamily.UNIX).bind(Presence.DISCORD);
        Presence.DISCORD.getPath().toFile().deleteOnExit();
        var log = new StringBuilder();
        new FabricEntry().onInitialize();
        new ForgeEntry();
        new NeoForgeEntry();
        new PresenceModule().install(new ModuleContext("26.1", log::append, null));
        for (int i = 0; i < 4; i++) {
            var in = ByteBuffer.allocate(999);
            discord.accept().read(in);
            // \0{4} is opcode 0 and \27 is octal 23, the handshake length. \1 starts the activity
            // frame, and \0* matches the unused tail of the 999-byte buffer.
            assertTrue(new String(in.array(), "UTF-8").matches(
                    "\0{4}\27\0{3}\\{\"v\":1,\"client_id\":\"7\"}\1.*\"activity\":\\{\"state\":\"é\"}}}\0*"));
        }
        assertTrue(log.toString().contains("INFO Discord activity sent"));
    }
}
