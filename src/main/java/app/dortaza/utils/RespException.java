package app.dortaza.utils;

/**
 * Unchecked exception that keeps an HTTP status next to its message.
 */
public class RespException extends RuntimeException {
    public String message;
    public int status;
    public RespException(int status, String message) {
        super(message);
        this.message = message;
        this.status = status;
    }
}
