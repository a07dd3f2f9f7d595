package ae.gov.telvetro.mdubai.microapps.dewaservices;

import ae.gov.telvetro.mdubai.microapps.dewaservices.movein.DewaMoveInMainVC;

/**
 * DEWA's services as the services open them: the activation of supply (move in), whose steps'
 * list is DewaMoveInMainVC.
 */
public class DewaServicesVC extends DewaMoveInMainVC {
}
