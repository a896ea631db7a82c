// Stand-in for the Facebook SDK's sign-in (not rebuilt): a successful sign-in, which never comes.
package com.facebook.login;

/**
 * Empty here, unlike the SDK's, which carries the access token.
 */
public class LoginResult {
}
