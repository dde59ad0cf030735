package com.belrorex.miexpenses.application.screen.common;

import unnamed.ViewComponentFactory;

/**
 * Declares no members, so ViewComponentFactory has nothing abstract to implement.
 */
public final class NoOpViewComponentBuilder implements ViewComponentFactory {
}
