package com.valrinex.mobile;

/**
* A cookie string associated with a transfer session.
*/
public interface FaspSessionCookie {
  /**
  * This method shall provide the textual representation of the FaspSession Cookie.
  *
  * @return the string representation of this Cookie object.
  */
  public String stringValue();
}
