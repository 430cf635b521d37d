/*
 * Decodes a byte stream into CRC-checked frames and hands each valid one to the manager. A
 * four-state machine keeps its state, buffer and counters in the manager's shared FrameState. A
 * frame split across several parseFrames calls is therefore still assembled. 0x7E opens and closes
 * a frame, and 0x7D escapes the next byte. At the close, the last two bytes are split off as a
 * CRC-16 and checked against one computed over the rest.
 */
package com.calvebex.travelsafely.lib;

import app.core.CompassSettings;
import core.Crc16Calculator;
import core.FrameState;

import com.calvebex.travelsafely.lib.enums.RoutingAgent;

public final class FrameParser {
    public final TsManager manager;

    public FrameParser(TsManager manager) {
        this.manager = manager;
    }

    public final void parseFrames(byte[] bytesRead) {

        // When the RunRecordDrive setting is true, the whole input is dropped and the frame state
        // is left untouched.
        boolean RecordDrive = CompassSettings.prefs.getBoolean("RunRecordDrive", false);

        if (!RecordDrive) {

            // 126 (0x7E) delimits frames, 125 (0x7D) escapes the byte that follows
            for (int nByteCounter = 0; nByteCounter < bytesRead.length; ++nByteCounter) {
                byte readByte = bytesRead[nByteCounter];
                FrameState frameState = this.manager.frameState;
                if (readByte == 126) {
                    // A 0x7E with nothing collected starts a frame (state 0). One after collected
                    // bytes ends it (state 3), and that closing byte is used up, so the next frame
                    // needs its own 0x7E.
                    frameState.state = frameState.byteCount == 0 ? 0 : 3;
                }
                switch (frameState.state) {
                    case 0:
                        if (readByte == 126) {
                            // To store data
                            frameState.buffer.clear();

                            frameState.receivedCrc = 0;

                            frameState.byteCount = 0;
                            frameState.state = 1;
                        }
                        break;
                    case 1:
                        if (readByte == 125) {
                            frameState.state = 2;
                        } else {
                            frameState.buffer.add(readByte);
                            ++frameState.byteCount;
                            // More than 1024 collected bytes sends the parser back to state 0,
                            // where bytes are ignored until the next 0x7E.
                            if (frameState.byteCount > 1024) {
                                frameState.state = 0;
                            }
                        }
                        break;
                    case 2:
                        // Only 0x5D and 0x5E may follow an escape, and adding 32 restores them. So
                        // 0x7D 0x5E yields 0x7E, and 0x7D 0x5D yields 0x7D.
                        if (readByte != 93 && readByte != 94) {
                            frameState.state = 0;
                        } else {
                            frameState.buffer.add((byte) (readByte + 32));
                            ++frameState.byteCount;
                            frameState.state = 1;
                        }
                        break;
                    case 3:
                        // At least three bytes are needed: one payload byte plus the two CRC
                        // bytes.
                        if (frameState.buffer.size() > 2) {
                            // the last two bytes carry the received CRC, high byte first
                            int lowByte = frameState.buffer.get(frameState.buffer.size() - 1).byteValue();
                            // Bytes are signed, so 0xAB reads as -85, and adding 256 gives 171.
                            // With a high byte of 0x12 the result is 171 + 4608 = 0x12AB.
                            if (lowByte < 0) {
                                lowByte += 256;
                            }
                            frameState.receivedCrc = lowByte;
                            frameState.buffer.remove(frameState.buffer.size() - 1);
                            int highByte = frameState.buffer.get(frameState.buffer.size() - 1).byteValue();
                            if (highByte < 0) {
                                highByte += 256;
                            }
                            frameState.receivedCrc = frameState.receivedCrc + (highByte << 8);
                            frameState.buffer.remove(frameState.buffer.size() - 1);
                            frameState.frame = new byte[frameState.buffer.size()];

                            for (int i = 0; i < frameState.buffer.size(); ++i) {
                                frameState.frame[i] = frameState.buffer.get(i).byteValue();
                            }

                            frameState.computedCrc = Crc16Calculator.getInstance().calculate(frameState.frame, frameState.frame.length);
                            // A frame whose CRC does not match is dropped without notice. The
                            // reset below happens either way.
                            if (frameState.computedCrc == frameState.receivedCrc) {
                                frameState.frameReady = true;
                            }
                        }

                        frameState.state = 0;
                        frameState.byteCount = 0;
                        break;
                    default:
                        frameState.state = 0;
                        break;
                }

                // This is checked after every byte, so a finished frame is dispatched before later
                // bytes in this array are read. The frame passed on excludes the two CRC bytes.
                if (frameState.frameReady) {
                    frameState.frameReady = false;
                    this.manager.processFrame(frameState.frame, false);
                }
            }
        }

    }

    /**
     * Tells the listener first, then saves the new state under ts_ra_state.
     */
    public final void notifyRoutingAgentState(int newState) {
        this.manager.tsListener.onRAStateChanged(new RoutingAgent(newState));
        CompassSettings.putInt(newState, "ts_ra_state");
    }
}
