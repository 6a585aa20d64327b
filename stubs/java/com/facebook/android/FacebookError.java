// Stand-in for the Facebook SDK's FacebookError, which Clickpage's sign-in listener names.
package com.facebook.android;

/**
 * Has only a no-argument constructor, unlike the SDK's FacebookError, which takes a message.
 */
public class FacebookError extends RuntimeException {
}
