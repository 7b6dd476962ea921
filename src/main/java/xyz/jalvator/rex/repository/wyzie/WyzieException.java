/*
 * An IOException that also carries a WyzieErrorKind for callers to branch on, built with or
 * without an underlying cause.
 */
package xyz.jalvator.rex.repository.wyzie;

import java.io.IOException;

public final class WyzieException extends IOException {
    public final WyzieErrorKind kind;

    public WyzieException(WyzieErrorKind kind, String message) {
        super(message, null);
        this.kind = kind;
    }

    public WyzieException(WyzieErrorKind kind, String message, Exception cause) {
        super(message, cause);
        this.kind = kind;
    }
}
