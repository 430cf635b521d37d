/*
 * Computes the checksum bit by bit over the first length bytes of data, which must not exceed
 * data.length, and returns a value in 0..0xFFFF.
 */
package core;

/** CRC-16/CCITT-FALSE: polynomial 0x1021, initial value 0xFFFF, not reflected, no final XOR. */
public final class Crc16Calculator {
    private static final Crc16Calculator instance = new Crc16Calculator();

    public static Crc16Calculator getInstance() {
        return instance;
    }

    public final int calculate(byte[] data, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                // The mask drops any bit shifted past 16, which an int would otherwise keep.
                crc = ((crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1) & 0xFFFF;
            }
        }
        return crc;
    }
}
