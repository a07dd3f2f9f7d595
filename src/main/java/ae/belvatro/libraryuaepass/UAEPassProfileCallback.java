package ae.belvatro.libraryuaepass;

import ae.belvatro.libraryuaepass.business.profile.model.ProfileModel;

/**
 * The result of a UAE PASS profile request: the profile, or the error that ended it.
 */
public interface UAEPassProfileCallback {

    void getProfile(ProfileModel profileModel, String state, String error);
}
