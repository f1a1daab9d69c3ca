package io.uployal.taistra;

/**
 * Binding variable ids, as the bindings and the screens pass them to setVariable.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewHolder = 3;

  /**
   * The same id serves item (notification history rows) and text (image rows).
   */
  public static final int item = 4;

  public static final int text = 4;

  public static final int viewModel = 7;

  public static final int visibility = 8;
}
