package ae.gov.belvatro.journeyflow.uiutils;

/**
 * A model that can fill a component's texts (see Component.updateData): its title, detail,
 * sub-detail and second detail.
 */
public interface ComponentDataBinder {

    String getTitle();

    String getDetail();

    String getSubDetail();

    String getDetail2();
}
