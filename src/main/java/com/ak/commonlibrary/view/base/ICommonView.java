package com.ak.commonlibrary.view.base;

/**
 * A screen that a presenter of type P serves.
 */
public interface ICommonView<P> {
}
