/*
 * Hands each frame to the caller's TsListener and keeps per-reader parse state. connection is
 * static, so every instance shares one link.
 */
package com.calvebex.travelsafely.lib;

import app.core.SocketConnection;
import core.FrameState;

public final class TsManager {
    public static SocketConnection connection;
    public final TsListener tsListener;
    public final FrameState frameState = new FrameState();

    public TsManager(TsListener tsListener) {
        this.tsListener = tsListener;
    }

    public final void processFrame(byte[] frame, boolean recorded) {
        tsListener.onFrameReceived(frame);
    }
}
