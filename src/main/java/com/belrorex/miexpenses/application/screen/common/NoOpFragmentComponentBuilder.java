package com.belrorex.miexpenses.application.screen.common;

import unnamed.FragmentComponentFactory;

/**
 * Declares no members, so FragmentComponentFactory has nothing abstract to implement.
 */
public final class NoOpFragmentComponentBuilder implements FragmentComponentFactory {
}
