package ae.gov.belvatro.journeyflow.customviews.popupui

/**
 * How a popup or a journey component message is presented: a bottom sheet of actions, a view
 * inside the screen, a notification sheet with buttons, a snackbar, or an alert dialog.
 */
enum class ComponentMessageType {
    BottomSheet,
    Subview,
    Notification,
    Toast,
    Alert
}
