// Stand-in for the Facebook SDK's sign-in (not rebuilt): a sign-in error.
package com.facebook;

/**
 * This has only a no-argument constructor, while the SDK class also takes a message.
 */
public class FacebookException extends RuntimeException {
}
