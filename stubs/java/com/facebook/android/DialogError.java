// Stand-in for the Facebook SDK's DialogError: what the stand-in Facebook gives a listener when
// sign-in cannot happen.
package com.facebook.android;

public class DialogError extends Throwable {
	/**
	 * Takes only a message, unlike the SDK's DialogError, which also takes an error code and
	 * failing URL.
	 */
	public DialogError(String message) {
		super(message);
	}
}
