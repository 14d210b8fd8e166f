package belmevo.app.api.user;

import belmevo.app.data.user.UserInfo;

/**
 * Gson model of a successful sign-in: the info of the account that is now signed in.
 */
public class LoginResult extends UserInfo {
}
