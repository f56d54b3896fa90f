/*
 * Carries the underlying parse or JSON failure as its cause.
 */
package xml;

/** The text given is not well-formed XML. */
public class ConversionException extends Exception {
    public ConversionException(Throwable cause) {
        super(cause);
    }
}
