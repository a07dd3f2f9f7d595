/*
 * Gives each delivery choice a lowercase key through getName and looks a choice up from its Java
 * constant name through from.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense.model;

import ae.gov.telvetro.utils.AssertUtils;

/**
 * Delivery options offered to the user, each with its position in the list.
 */
public enum UI_DELIVERY_OPTION {
    COURIER_DELIVERY (0),
    MAIL_DELIVERY (1),
    RTA_OFFICE (2),
    RTA_KIOSK (3),
    EDOCUMENTS (4),
    ;

    private static final String TAG = "UI_DELIVERY_OPTION";
    public int getPosition() {
        return mPosition;
    }

    public String getName(){
        switch (this) {
            case COURIER_DELIVERY:
                return "courier";
            case MAIL_DELIVERY:
                return "mail";
            case RTA_OFFICE:
                return "office_collection";
            case RTA_KIOSK:
                return "kiosk_collection";
            case EDOCUMENTS:
                return "e_document";
        }
        return null;
    }

    private int mPosition;
    UI_DELIVERY_OPTION(int position){
        this.mPosition = position;
    }

    /**
     * Enum constants are single shared instances, so a new position is seen by every user of the
     * enum in the process.
     */
    public void setPosition(int position) {
        this.mPosition = position;
    }

    /**
     * Matches against name(), such as "RTA_KIOSK", not the lowercase getName() keys. A null name
     * returns null, and an unknown name triggers the assertion and returns null.
     */
    public static UI_DELIVERY_OPTION from(final String name){
        if(name==null) return null;
        for(UI_DELIVERY_OPTION option : UI_DELIVERY_OPTION.values()){
            if(option.name().equals(name)){
                return option;
            }
        }
        AssertUtils.assertFail(TAG);
        return null;
    }

}
