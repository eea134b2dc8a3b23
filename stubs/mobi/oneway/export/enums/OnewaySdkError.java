package mobi.oneway.export.enums;

/**
 * Stand-in for the OneWay ad SDK's errors (not served by any registry).
 */
public enum OnewaySdkError {
    NOT_INITIALIZED,
    INVALID_PLACEMENT
}
