/*
 * Holds the package-scoped permission name as a string constant.
 */
package me.almelix;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "me.almelix.permission.C2D_MESSAGE";
  }
}
