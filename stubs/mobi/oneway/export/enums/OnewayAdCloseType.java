package mobi.oneway.export.enums;

/**
 * Stand-in for the OneWay ad SDK's close types (not served by any registry).
 */
public enum OnewayAdCloseType {
    COMPLETED,
    SKIPPED
}
