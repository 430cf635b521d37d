package com.calvebex.travelsafely.lib;

import com.calvebex.travelsafely.lib.enums.RoutingAgent;

/** Handed in by the library's caller; called on the routing-agent link's thread. */
public interface TsListener {
    void onRAStateChanged(RoutingAgent routingAgent);

    void onFrameReceived(byte[] frame);
}
