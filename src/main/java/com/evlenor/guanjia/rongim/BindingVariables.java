package com.evlenor.guanjia.rongim;

/**
 * The IM module's binding variable ids (its BR): _all and the one variable its bindings observe.
 */
public class BindingVariables {
  public static final int _all = 0;

  public static final int variable = 1;
}
