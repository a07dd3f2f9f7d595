package ae.gov.telvetro.mdubai.microapps.journey.business.authorization.model;

/**
 * The token endpoint's answer as AuthorizationRequestInterface names it: the same fields as
 * AuthorizationModel.
 */
public class TokenResponse extends AuthorizationModel {
}
