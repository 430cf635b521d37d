/*
 * Opens the socket connection to the routing agent, using the address and port saved in settings
 * and a new FrameParser for incoming bytes.
 */
package com.calvebex.travelsafely.lib;

import app.core.CompassSettings;
import app.core.SocketConnection;

import java.util.concurrent.Callable;

public final class RoutingConnectTask implements Callable {
    public final TsManager manager;

    public RoutingConnectTask(TsManager tsManager) {
        this.manager = tsManager;
    }

    @Override
    public final Object call() {
        String RoutingAgentUrl = CompassSettings.prefs.getString("RoutingAgentUrl", "");
        // If no port was saved, parsing the empty default throws NumberFormatException.
        int RoutingAgentPort = Integer.parseInt(CompassSettings.prefs.getString("RoutingAgentPort", ""));
        TsManager.connection = new SocketConnection(RoutingAgentUrl, RoutingAgentPort, new FrameParser(this.manager));
        TsManager.connection.connect();
        return null;
    }
}
