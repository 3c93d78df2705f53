/*
 * Holds one shared constant; the throwing private constructor blocks instances, even through
 * reflection.
 */
package com.telrenor.common.constants;

public final class VersionConstants {

  public static final int MIN_APP_VERSION_SUPPORT = 40;

  private VersionConstants() {
    throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
  }
}
