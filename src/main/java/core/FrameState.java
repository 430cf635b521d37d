package core;

import java.util.ArrayList;

/** The frame that FrameParser is reading, kept between the chunks that the socket delivers. */
public final class FrameState {
    public int state = 0;
    public int byteCount;
    public final ArrayList<Byte> buffer = new ArrayList<>();
    public int receivedCrc;
    public int computedCrc;
    public byte[] frame;
    public boolean frameReady;
}
