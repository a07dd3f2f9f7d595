/*
 * Gives each fragment-to-activity request a fixed int so it can travel in Message.what and be
 * turned back into a constant on the other side: getValue gives the number, getMessageByValue
 * reverses it.
 */
package ae.gov.telvetro.communication;

/**
 * The requests a fragment can send to its host activity, carried as {@code Message.what}.
 */
public enum FragmentMessages {
    /**
     * Values run 1 to 27 in declaration order, with no gaps or repeats and none at 0, so each
     * number maps back to exactly one constant.
     */
    PUSH_FRAGMENT(1),
    SET_TITLE_TEXT(2),
    SET_IMAGE_IN_TITLE(3),
    SHOW_BACK_BUTTON(4),
    HIDE_BACK_BUTTON(5),
    SHOW_APP_BAR(6),
    HIDE_APP_BAR(7),
    SHOW_APP_BAR_SHADOW(8),
    HIDE_APP_BAR_SHADOW(9),
    SHOW_PROFILE_PIC(10),
    HIDE_PROFILE_PIC(11),
    SHOW_MENU_OPTION(12),
    HIDE_MENU_OPTION(13),
    SET_APP_BAR_COLOR(14),
    SET_APP_BAR_COLOR_FROM_COLORS(15),
    UPGRADE_UAEPASS(16),
    UPDATE_HAPPINESS_SERVICE(17),
    UPDATE_ADDRESS(18),
    ADD_AUTO_SUB_USER_DATA(19),
    DELETE_AUTO_SUB_USER_DATA(20),
    ACCOUNT_SUBSCRIBED(21),
    ACCOUNT_UNSUBSCRIBE(22),
    ACCOUNT_UPDATED(23),
    FEATURE_SEARCH(24),
    FEATURE_LAUNCH(25),
    CHANGE_PASSWORD(26),
    JOURNEY_LAUNCH(27);

    private final int value;

    FragmentMessages(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    // Null when no message has this value.
    public static FragmentMessages getMessageByValue(int value) {
        // A linear scan over all constants, returning the first whose value matches.
        for (FragmentMessages message : values()) {
            if (message.value == value) {
                return message;
            }
        }
        return null;
    }
}
