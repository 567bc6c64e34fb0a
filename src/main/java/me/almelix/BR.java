/*
 * Integer ids for bindable variables; each binding class compares an incoming id against these in
 * setVariable to pick the setter to call. An id a binding does not handle makes its setVariable
 * return false.
 */
package me.almelix;

public class BR {
  /**
   * Zero is the catch-all id: a change reported with it means every property of the source
   * changed.
   */
  public static final int _all = 0;

  public static final int backgroundImage = 1;

  public static final int board = 2;

  public static final int buttonText = 3;

  public static final int coins = 4;

  public static final int game = 5;

  public static final int gameStatus = 6;

  public static final int max = 7;

  public static final int model = 8;

  public static final int nextPriceValue = 9;

  public static final int offer = 10;

  public static final int onClick = 11;

  public static final int prefsKey = 12;

  public static final int presenter = 13;

  public static final int progress = 14;

  public static final int progressImage = 15;

  public static final int rightImage = 16;

  public static final int state = 17;

  public static final int status = 18;

  public static final int title = 19;

  public static final int tutorialText = 20;

  public static final int viewHolder = 21;
}
