/*
 * Names the failure categories that a WyzieException reports through its kind field.
 */
package xyz.jalvator.rex.repository.wyzie;

public enum WyzieErrorKind {
    MissingApiKey,
    InvalidApiKey,
    RateLimited,
    ServerError,
    NetworkError
}
