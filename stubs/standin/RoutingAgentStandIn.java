/*
 * Stand-in for the routing agent, which cannot be had here: a TCP server on this machine that
 * answers each chunk a client sends with one frame holding those bytes, framed as FrameParser
 * reads it: 0x7E, the payload and its CRC (high byte first) with each 0x7D or 0x7E sent as 0x7D
 * and the byte less 0x20, then 0x7E. Started by new RoutingAgentStandIn() on a free port.
 */
package standin;

import core.Crc16Calculator;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

public final class RoutingAgentStandIn implements Closeable {
    private final ServerSocket server;

    public RoutingAgentStandIn() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        startDaemon(this::acceptClients);
    }

    public String getHost() {
        return server.getInetAddress().getHostAddress();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    private static void startDaemon(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        thread.start();
    }

    private void acceptClients() {
        try {
            while (true) {
                Socket client = server.accept();
                startDaemon(() -> echoFrames(client));
            }
        } catch (IOException closed) {
            // close() ends the server
        }
    }

    private static void echoFrames(Socket client) {
        try (Socket socket = client) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            byte[] buf = new byte[8192];
            for (int read; (read = in.read(buf)) != -1; ) {
                out.write(frame(Arrays.copyOf(buf, read)));
                out.flush();
            }
        } catch (IOException closed) {
            // the client went away
        }
    }

    private static byte[] frame(byte[] payload) {
        int crc = Crc16Calculator.getInstance().calculate(payload, payload.length);
        byte[] body = Arrays.copyOf(payload, payload.length + 2);
        body[payload.length] = (byte) (crc >> 8);
        body[payload.length + 1] = (byte) crc;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x7E);
        for (byte b : body) {
            if (b == 0x7D || b == 0x7E) {
                out.write(0x7D);
                out.write(b - 0x20);
            } else {
                out.write(b);
            }
        }
        out.write(0x7E);
        return out.toByteArray();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
