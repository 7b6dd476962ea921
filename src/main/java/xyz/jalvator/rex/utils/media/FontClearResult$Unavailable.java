/*
 * Result used when fonts cannot be cleared, carrying the Throwable that caused it.
 */
package xyz.jalvator.rex.utils.media;

public final class FontClearResult$Unavailable {
    public final Throwable cause;

    public FontClearResult$Unavailable(Throwable cause) {
        this.cause = cause;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Throwable does not override equals, so two wrappers are equal only when they hold
            // the very same exception object.
            return (obj instanceof FontClearResult$Unavailable) && this.cause.equals(((FontClearResult$Unavailable) obj).cause);
        }
        return true;
    }

    public final int hashCode() {
        return this.cause.hashCode();
    }

    public final String toString() {
        return "Unavailable(cause=" + this.cause + ")";
    }
}
