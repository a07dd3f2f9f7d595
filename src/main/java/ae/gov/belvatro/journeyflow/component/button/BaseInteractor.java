/*
 * Declares the calls a presenter makes on its component's view. It keeps no state itself. Texts
 * come as plain strings or as text objects, alongside the loader, icon, child components, actions
 * and error messages; the view reports back its context and layout width.
 */
package ae.gov.belvatro.journeyflow.component.button;

import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentIcon;
import ae.gov.belvatro.journeyflow.model.ComponentText;
import ae.gov.belvatro.journeyflow.model.LayoutWidth;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

/**
 * What a component's presenter may ask of its view: texts, icon, child components, actions and
 * messages.
 */
public interface BaseInteractor {

    Context getComponentContext();

    void showLoader();

    void hideLoader();

    /**
     * BasePresenter.initViews calls either this (with an empty string for a null title) or
     * setTitleObj, never both.
     */
    void setTitle(String title);

    void setDetail(String detail);

    void setSubDetail(String subDetail);

    void setComponentTextObj(ComponentText textObj, TextView view);

    void setTitleObj(ComponentText textObj);

    void setDetailObj(ComponentText textObj);

    void setSubDetailObj(ComponentText textObj);

    void setIconObj(ComponentIcon componentIcon);

    void setIcon(Object obj);

    /**
     * BasePresenter.setIcon passes false here when the component has no icon object, instead of
     * calling setIconObj.
     */
    void setIconVisibility(boolean visibility);

    void setIconSize(int width, int height);

    void showErrorMsg(String message);

    void showErrorMsg(String message, Exception error, boolean showAsDialog);

    void setActions(List<? extends Component> actionList);

    void setComponents(List<? extends Component> componentsList);

    void setAction(boolean action);

    void setAccessory(Component component);

    LayoutWidth getLayoutWidth();
}
