package ae.gov.belvatro.journeyflow.component;

import ae.gov.belvatro.journeyflow.model.Component;

import android.text.TextUtils;

/**
 * The title, detail, sub-detail and icon that journey components show in their views: the
 * component's styled text (or icon) where it has one, else its plain text (none hides the view).
 */
public final class ComponentTexts {

    private ComponentTexts() {
    }

    public static void title(BaseComponent view, Component component) {
        if (component.getTitleObj() != null) {
            view.setTitleObj(component.getTitleObj());
        } else {
            view.setTitle(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        }
    }

    public static void detail(BaseComponent view, Component component) {
        if (component.getDetailObj() != null) {
            view.setDetailObj(component.getDetailObj());
        } else {
            view.setDetail(TextUtils.isEmpty(component.getDetail()) ? "" : component.getDetail());
        }
    }

    public static void subDetail(BaseComponent view, Component component) {
        if (component.getSubDetailObj() != null) {
            view.setSubDetailObj(component.getSubDetailObj());
        } else {
            view.setSubDetail(TextUtils.isEmpty(component.getSubDetail()) ? "" : component.getSubDetail());
        }
    }

    /** The component's icon; without one, the image at its url when imageUrl is set, else none. */
    public static void icon(BaseComponent view, Component component, boolean imageUrl) {
        if (component.getIconObj() != null) {
            view.setIconObj(component.getIconObj());
        } else if (imageUrl && !TextUtils.isEmpty(component.getUrl())) {
            view.setIcon(component.getUrl());
        } else {
            view.setIconVisibility(false);
        }
    }
}
