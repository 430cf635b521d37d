/*
 * Runs RoutingConnectTask on one background thread against a local server that echoes each chunk
 * as a frame, and watches the link through TsListener. States go into one queue and frames into
 * another. The tests cover connecting, read timeouts, disconnect, CRC checks, a closing peer, a
 * refused port and a slow connection setup against the retry timer.
 */
package com.calvebex.travelsafely.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.calvebex.travelsafely.lib.enums.RoutingAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.core.CompassSettings;
import standin.RoutingAgentStandIn;

@RunWith(RobolectricTestRunner.class)
public class RoutingConnectTaskTest {
    /**
     * Blocking queues carry callbacks from the link's thread to the test thread, where poll with a
     * timeout waits for them.
     */
    private final BlockingQueue<Integer> states = new LinkedBlockingQueue<>();
    private final BlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();
    private final TsManager manager = new TsManager(new TsListener() {
        @Override
        public void onRAStateChanged(RoutingAgent routingAgent) {
            states.add(routingAgent.state);
        }

        @Override
        public void onFrameReceived(byte[] frame) {
            frames.add(frame);
        }
    });
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private RoutingAgentStandIn agent;

    @Before
    public void setUp() throws Exception {
        new TsAuthentication().init(RuntimeEnvironment.getApplication());
        agent = new RoutingAgentStandIn();
        // RoutingConnectTask connects to the host and port stored under these keys.
        CompassSettings.putString("RoutingAgentUrl", agent.getHost());
        CompassSettings.putString("RoutingAgentPort", String.valueOf(agent.getPort()));
    }

    @After
    public void tearDown() throws Exception {
        if (TsManager.connection != null) {
            TsManager.connection.disconnect();
        }
        // Interrupts the connect loop's thread if it is still running.
        executor.shutdownNow();
        agent.close();
    }

    /**
     * Waits up to 5 s each for state 1, connecting, then 2, connected. It returns the loop's
     * Future for tests that wait on its end.
     */
    private Future<?> connect() throws Exception {
        Future<?> loop = executor.submit(new RoutingConnectTask(manager));
        assertEquals(1, (int) states.poll(5, TimeUnit.SECONDS));
        assertEquals(2, (int) states.poll(5, TimeUnit.SECONDS));
        return loop;
    }

    private static ArrayList<Byte> message(byte... bytes) {
        ArrayList<Byte> list = new ArrayList<>();
        for (byte b : bytes) {
            list.add(b);
        }
        return list;
    }

    /**
     * Sends one chunk and waits up to 5 s for the frame echoed back; null means none arrived.
     */
    private byte[] echo(byte... bytes) throws InterruptedException {
        TsManager.connection.sendMessage(message(bytes));
        return frames.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void connectsAndPassesEachFrameOn() throws Exception {
        connect();
        assertArrayEquals(new byte[]{1, 2, 3}, echo((byte) 1, (byte) 2, (byte) 3));
        // From the next read on, 0.2 s of silence times out in place of 20 s; reading goes on.
        TsManager.connection.socket.setSoTimeout(200);
        // The echo server sends 0x7E and 0x7D inside the payload as two-byte escapes, so this
        // checks the unescaping.
        assertArrayEquals(new byte[]{0x7E, 9, 0x7D}, echo((byte) 0x7E, (byte) 9, (byte) 0x7D));
        // 500 ms of silence exceeds the 200 ms timeout at least once; the next echo shows reading
        // resumed.
        Thread.sleep(500);
        assertArrayEquals(new byte[]{5}, echo((byte) 5));
        // The last reported state is also kept in the settings under ts_ra_state.
        assertEquals(2, CompassSettings.prefs.getInt("ts_ra_state", -1));
    }

    @Test
    public void emptyMessageThrowsAndDisconnectEndsTheLink() throws Exception {
        Future<?> loop = connect();
        // sendMessage throws on an empty list, and the echo below shows the link survives it.
        assertThrows(IndexOutOfBoundsException.class, () -> TsManager.connection.sendMessage(new ArrayList<>()));
        assertArrayEquals(new byte[]{4}, echo((byte) 4));

        TsManager.connection.disconnect();
        // get returns only once the connect loop has ended, and throws TimeoutException after 5 s
        // otherwise.
        loop.get(5, TimeUnit.SECONDS);
        assertNull(TsManager.connection.socket);
    }

    @Test
    public void framesWithBadCrcAreDropped() {
        FrameParser parser = new FrameParser(manager);
        // CRC-16/CCITT-FALSE of "123456789" is 0x29B1, high byte first.
        byte[] bytes = {0x7E, '1', '2', '3', '4', '5', '6', '7', '8', '9', 0x29, (byte) 0xB1, 0x7E};
        parser.parseFrames(bytes);
        assertArrayEquals("123456789".getBytes(), frames.poll());

        // Changes the CRC's low byte from 0xB1 to 0xB2, so the received CRC no longer matches the
        // computed 0x29B1.
        bytes[bytes.length - 2] = (byte) 0xB2;
        parser.parseFrames(bytes);
        // poll without a timeout returns at once, so null shows the frame was dropped.
        assertNull(frames.poll());
    }

    @Test
    public void peerClosingTheLinkReportsZeroAndClosesIt() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            CompassSettings.putString("RoutingAgentPort", String.valueOf(server.getLocalPort()));
            Future<?> loop = connect();
            // The peer closes its end as soon as it accepts.
            server.accept().close();
            assertEquals(0, (int) states.poll(5, TimeUnit.SECONDS));
            loop.get(5, TimeUnit.SECONDS);
            assertNull(TsManager.connection.socket);
        }
    }

    @Test
    public void refusedConnectionReportsZeroOnceAndStopsTheTimer() throws Exception {
        // Closing the server at once leaves a free port where connecting is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            CompassSettings.putString("RoutingAgentPort", String.valueOf(closed.getLocalPort()));
        }
        executor.submit(new RoutingConnectTask(manager));
        assertEquals(1, (int) states.poll(5, TimeUnit.SECONDS));
        assertEquals(0, (int) states.poll(5, TimeUnit.SECONDS));
        // After 1.5 s retriesLeft still reads 10, so the retry countdown is not running.
        Thread.sleep(1500);
        assertEquals(10, TsManager.connection.retriesLeft);
    }

    @Test
    public void retryTimerGivesUpOnASlowSetupAndConnectStartsAfresh() throws Exception {
        // With its accept queue full, the server holds each new connection back until it accepts one.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            CompassSettings.putString("RoutingAgentPort", String.valueOf(slow.getLocalPort()));
            // Two filler connections take the queue of a server that never accepts them, so the
            // task's own connect stays pending.
            fillQueue(slow);
            executor.submit(new RoutingConnectTask(manager));
            assertEquals(1, (int) states.poll(5, TimeUnit.SECONDS));
            // Up to 20 s for the retry timer to give up and report 0 while the connect is still
            // pending.
            assertEquals(0, (int) states.poll(20, TimeUnit.SECONDS));
            // The socket that opens after that is closed at once, with no state 2.
            try (Socket late = drainQueue(slow)) {
                // read returns -1 because the client side already closed this socket.
                assertEquals(-1, late.getInputStream().read());
            }
            assertNull(states.poll());

            // Connecting again gets the full countdown, not the used-up one.
            fillQueue(slow);
            // Calls connect on the same static connection whose countdown just ran out.
            executor.submit(TsManager.connection::connect);
            assertEquals(1, (int) states.poll(5, TimeUnit.SECONDS));
            // 1.5 s of the new countdown pass before the connection is let through; the later
            // state 2 shows the countdown did not expire.
            Thread.sleep(1500);
            drainQueue(slow).close();
            assertEquals(2, (int) states.poll(20, TimeUnit.SECONDS));
        }
    }

    private static void fillQueue(ServerSocket server) throws Exception {
        for (int i = 0; i < 2; i++) {
            // These sockets are left open; drainQueue accepts and closes their server ends.
            new Socket(server.getInetAddress(), server.getLocalPort());
        }
    }

    /** Accepts the two fillers, then the held-back connection. */
    private static Socket drainQueue(ServerSocket server) throws Exception {
        // A 30 s accept timeout makes a stuck test fail with SocketTimeoutException instead of
        // hanging.
        server.setSoTimeout(30000);
        server.accept().close();
        server.accept().close();
        Socket held = server.accept();
        held.setSoTimeout(5000);
        return held;
    }
}
