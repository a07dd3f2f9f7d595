/*
 * Fixed text values naming the events and subcomponents of the subscription flows: a success and a
 * failure value for subscribing, editing and unsubscribing, two button-tap values, and three
 * subcomponent values.
 */
package ae.gov.telvetro.mpay.logs;

public class LogConstants {
    /**
     * Each success constant is paired with the failure constant that follows it, and renaming a
     * constant leaves its string value unchanged.
     */
    public static final String kLoggerEventSubscribeSuccess = "subscribe_success";
    public static final String kLoggerEventSubsribeFail = "subscribe_failed";
    public static final String kLoggerEventEditSubscribeSuccess = "edit_subscription_success";
    public static final String kLoggerEventEditSubsribeFail = "edit_subscription_failed";
    public static final String kLoggerEventUnsubscribeSuccess = "unsubscribe_success";
    public static final String kLoggerEventUnsubscribeFail = "unsubscribe_failed";
    public static final String kLoggerEventSaveSubscriptionButtonClicked = "save_subscription_button_clicked";
    public static final String kLoggerEventDeleteSubscriptionButtonClicked = "delete_subscription_button_clicked";
    public static final String kLoggerSubComponentSubscription = "subscription";
    public static final String kLoggerSubComponentEditSubscribtion = "edit_subscription";
    public static final String kLoggerSubComponentDeleteSubscribtion = "delete_subscription";
}
