/*
 * Counts down the connection's retriesLeft once per run, about every second after
 * SocketConnection.connect schedules it. When the count is already zero, it cancels the timer,
 * disconnects and reports state 0. Starting from 10, failure comes on roughly the eleventh run.
 */
package app.core;

import java.util.TimerTask;

public final class RetryTimerTask extends TimerTask {

    public final SocketConnection connection;

    public RetryTimerTask(SocketConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        if (connection.retriesLeft == 0) {
            connection.timer.cancel();
            connection.timer.purge();
            connection.disconnect();
            System.out.println("Connection failed");
            connection.listener.notifyRoutingAgentState(0);
        } else {
            connection.retriesLeft--;
        }
    }
}
