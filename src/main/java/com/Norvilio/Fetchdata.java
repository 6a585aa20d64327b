/*
 * Declares a single callback that takes an int position and a name string.
 */
package com.Norvilio;

public interface Fetchdata {
	public void fetch(int position,String capName);
}
