/*
 * Reads renleza-presence.json from the working directory and, when it exists, connects to
 * Discord's local IPC socket to show the configured activity. start opens the shared static
 * channel, then sends a handshake frame with the client id and a SET_ACTIVITY frame with this
 * process's pid. send frames each message on that channel, so it needs start to have opened it
 * first. Any failure is logged as a warning instead of thrown.
 */
package net.renleza.presence;

import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SocketChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import com.google.gson.JsonParser;

/** Discord Rich Presence from renleza-presence.json. */
public final class Presence {
    /**
     * With XDG_RUNTIME_DIR=/run/x this is /run/x/discord-ipc-0; with it unset, /tmp/discord-ipc-0.
     */
    static final UnixDomainSocketAddress DISCORD =
            UnixDomainSocketAddress.of(System.getenv().getOrDefault("XDG_RUNTIME_DIR", "/tmp") + "/discord-ipc-0");
    // Kept open: closing it drops the activity.
    private static SocketChannel discord;

    public static void start() {
        var log = Logger.getLogger("RenleZa-Presence");
        Path file = Path.of("renleza-presence.json");
        if (!Files.exists(file)) return;
        try {
            var config = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            discord = SocketChannel.open(DISCORD);
            // JsonElement.toString writes JSON text, so "7" stays quoted; a missing key
            // concatenates as null.
            send(0, "{\"v\":1,\"client_id\":" + config.get("client_id") + "}");
            send(1, "{\"cmd\":\"SET_ACTIVITY\",\"nonce\":\"" + System.nanoTime() + "\",\"args\":{\"pid\":"
                    + ProcessHandle.current().pid() + ",\"activity\":" + config.get("activity") + "}}");
            log.info("Discord activity sent");
        } catch (Exception e) {
            log.warning("no Discord Rich Presence: " + e);
        }
    }

    /**
     * Each frame is opcode, payload byte length, payload; the 23-byte handshake becomes 31 bytes.
     */
    private static void send(int opcode, String json) throws Exception {
        byte[] payload = json.getBytes("UTF-8");
        // flip sets the limit to the bytes just put, so write sends only the frame.
        discord.write(ByteBuffer.allocate(8 + payload.length).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(opcode).putInt(payload.length).put(payload).flip());
    }
}
