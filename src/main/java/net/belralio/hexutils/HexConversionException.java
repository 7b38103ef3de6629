package net.belralio.hexutils;

/**
 * The unchecked exception for the hex-to-bytes and bytes-to-hex conversions.
 *
 */
@SuppressWarnings("serial")
public class HexConversionException extends RuntimeException {

    /**
     * Unchecked, so conversion callers need not declare or catch it.
     */
    public HexConversionException(String msg) {
        super(msg);
    }
    
}
