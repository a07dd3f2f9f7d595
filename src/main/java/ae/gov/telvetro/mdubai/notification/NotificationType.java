/*
 * Maps a numeric notification type, passed in as a string, to a constant that also holds an
 * Android channel id and channel name.
 */
package ae.gov.telvetro.mdubai.notification;

public enum NotificationType {
    DUBAI_NOW(1, "BrinoRio_APP_001", "BrinoRio"),
    JOURNEY(2, "BrinoRio_Journey", "Journey");

    private int value;
    private String channelId;
    private String channelName;

    NotificationType(int value, String channelId, String channelName){
        this.value = value;
        this.channelId = channelId;
        this.channelName = channelName;
    }

    /**
     * A null argument, or a number that matches no constant, gives DUBAI_NOW: "2" gives JOURNEY
     * and "7" gives DUBAI_NOW, while a non-numeric string makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static NotificationType getNotificationType(String notificationType){
        NotificationType defaultType = DUBAI_NOW;
        if (notificationType==null){
            return defaultType;
        }
        int value = Integer.parseInt(notificationType);
        NotificationType[] types = NotificationType.values();
        for (NotificationType type : types) {
            if (type.value == value){
                defaultType = type;
                break;
            }
        }
        return defaultType;
    }

    public int getValue() {
        return value;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }
}
