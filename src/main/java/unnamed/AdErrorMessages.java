/*
 * Fixed texts for draw ad failures, shared by reports and listener errors.
 */
package unnamed;

final class AdErrorMessages {
    static final String LOAD_FAILED = "draw ad load failed";
    static final String EMPTY_AD_LIST = "draw ad list is empty";
    static final String NULL_DRAW_AD = "draw ad is null";

    private AdErrorMessages() {
    }
}
