package com.belrorex.miexpenses.application.screen.common;

import unnamed.ComponentBuilder;

/**
 * Implements ComponentBuilder and declares no members of its own.
 */
public final class ApplicationComponentBuilder implements ComponentBuilder {
}
