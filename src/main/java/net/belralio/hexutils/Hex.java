package net.belralio.hexutils;

/**
 * Hex-to-bytes conversion.
 */
public final class Hex {

    private Hex() {
    }

    /**
     * "1A2B3C" gives the bytes 0x1A, 0x2B, 0x3C; upper and lower case are accepted.
     *
     * @throws HexConversionException for null, an odd number of characters or a non-hex character
     */
    public static byte[] hexStrToBytes(String hex) {
        if (hex == null) {
            throw new HexConversionException("Hex string is null");
        }
        if (hex.length() % 2 != 0) {
            throw new HexConversionException("Odd number of hex characters: " + hex);
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new HexConversionException("Illegal hex character in: " + hex);
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
