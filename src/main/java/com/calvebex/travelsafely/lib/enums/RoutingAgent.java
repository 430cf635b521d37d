package com.calvebex.travelsafely.lib.enums;

/** State of the routing-agent link: 0 failed or closed, 1 connecting, 2 connected. */
public final class RoutingAgent {
    public final int state;

    public RoutingAgent(int state) {
        this.state = state;
    }
}
