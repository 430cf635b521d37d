/*
 * Keeps one TCP connection to host:port and hands received bytes to a FrameParser. It reports
 * state through notifyRoutingAgentState: 1 while connecting, 2 once the streams are open, and 0 on
 * any failure or close. connect blocks its thread: it opens the socket under a one-second retry
 * timer, then loops reading until running turns false or the stream ends. disconnect clears
 * running and closes the streams, socket and timer. sendMessage writes raw bytes on the same
 * output stream that connect opened.
 */
package app.core;

import android.util.Log;

import com.calvebex.travelsafely.lib.FrameParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

public final class SocketConnection {

    public final FrameParser listener;
    public Timer timer;
    /**
     * Reset to 10 on every connect; the retry timer task is given this object.
     */
    public int retriesLeft = 10;
    public final String host;
    public final int port;
    public Socket socket;
    public DataOutputStream dataOut;
    public DataInputStream dataIn;
    public OutputStream rawOut;
    public InputStream rawIn;
    public final String logTag = "z";
    /**
     * connect sets this and only disconnect clears it. Clearing it ends the read loop and turns
     * later disconnect calls into no-ops.
     */
    public boolean running = false;

    public SocketConnection(String host, int port, FrameParser listener) {
        this.host = host;
        this.port = port;
        this.listener = listener;

    }

    public final void connect() {
        try {
            running = true;

            listener.notifyRoutingAgentState(1);
            retriesLeft = 10;
            timer = new Timer();
            // The task first runs after 1 s and then every 1 s, until the Socket constructor below
            // returns and the timer is cancelled.
            timer.schedule(new RetryTimerTask(this), 1000, 1000);

            // Blocks until the connection is made or fails; a failure goes to the catch below with
            // state 0.
            socket = new Socket(host, port);
            socket.setTcpNoDelay(true);

            timer.cancel();
            timer.purge();
            // A disconnect while the socket opened, the retry timer's included, had no socket to
            // close: close the late one here and stop, without reporting it connected.
            if (!running) {
                socket.close();
                return;
            }

            rawOut = socket.getOutputStream();
            dataOut = new DataOutputStream(rawOut);
            rawIn = socket.getInputStream();
            dataIn = new DataInputStream(rawIn);

            listener.notifyRoutingAgentState(2);

            socket.setKeepAlive(true);
            // A 20 s silence throws SocketTimeoutException; the loop below logs it and reads on.
            socket.setSoTimeout(20000);
        } catch (Exception e) {
            // Setup failures close what was opened and stop the retry timer.
            Log.e(logTag, "PacketMayBeLost Error Not Close the socket: " + e);
            disconnect();
            listener.notifyRoutingAgentState(0);
            return;
        }

        try {
            byte[] buf = new byte[8192];
            // A disconnect from another thread closes the socket, so a read blocked here throws an
            // IOException and ends the loop through the handler below.
            while (running) {
                int read;
                try {
                    read = dataIn.read(buf);
                } catch (SocketTimeoutException e) {
                    Log.w(logTag, "Read timeout; keeping connection alive");
                    continue;
                }
                // -1 means the peer closed the stream: close this end too and report it.
                if (read == -1) {
                    disconnect();
                    listener.notifyRoutingAgentState(0);
                    break;
                }
                // buf is reused on every pass, so the parser gets its own array of exactly the
                // bytes read, for example 120 bytes out of the 8192-byte buffer.
                byte[] packet = Arrays.copyOf(buf, read);
                try {
                    listener.parseFrames(packet);
                } catch (Exception ex) {
                    Log.e(logTag, "PacketMayBeLost Error: " + ex);
                    // running stays true here, so reading goes on after a frame error even though
                    // state 0 was reported.
                    listener.notifyRoutingAgentState(0);
                }
            }
        } catch (IOException e) {
            try {
                Log.e(logTag, "Read error; closing socket", e);
                disconnect();
                listener.notifyRoutingAgentState(0);
            } catch (Exception ex) {
                Log.e(logTag, "PacketMayBeLost Error Not Close the socket: " + ex);
                listener.notifyRoutingAgentState(0);
            }
        } catch (Exception e) {
            try {
                Log.e(logTag, "Unexpected error; closing socket", e);
                disconnect();
                listener.notifyRoutingAgentState(0);
            } catch (Exception ex) {
                Log.e(logTag, "PacketMayBeLost Error Not Close the socket: " + ex);
                listener.notifyRoutingAgentState(0);
            }
        }
    }

    public final void disconnect() {
        try {
            // Only the first call after connect closes anything; later calls do nothing until
            // connect sets running again.
            if (running) {
                running = false;
                if (dataOut != null) {
                    dataOut.flush();
                    dataOut.close();
                    rawOut.close();
                    rawIn.close();
                }

                dataOut = null;
                dataIn = null;
                rawOut = null;
                rawIn = null;

                if (null != socket) {
                    socket.close();
                    socket = null;
                }
                timer.cancel();
                timer.purge();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each element is cast to byte, and from Object this works only for a Byte. Any other type
     * throws ClassCastException inside the try below and tears down the connection.
     */
    public final void sendMessage(ArrayList messageToSend) {
        // Empty messages are rejected
        if (messageToSend.isEmpty()) {
            throw new IndexOutOfBoundsException("Out of bounds: 0");
        }
        try {
            Log.e("OnMessageReceive-> ", "sendMessageToServer  ");
            // Before connect opens the streams, or after disconnect, the message is dropped
            // without any error.
            if (dataOut != null) {
                byte[] b = new byte[messageToSend.size()];
                for (int i = 0; i < messageToSend.size(); i++) {
                    b[i] = (byte) messageToSend.get(i);
                }
                dataOut.write(b);
                dataOut.flush();
            }
        } catch (Exception ex) {
            try {
                socket.close();
            } catch (Exception ex2) {
                throw new RuntimeException(ex2);
            }
            // The socket may already be closed here, and closing a closed Socket has no effect, so
            // disconnect still clears the streams and the timer.
            disconnect();
            listener.notifyRoutingAgentState(0);
            ex.printStackTrace();
        }
    }
}
