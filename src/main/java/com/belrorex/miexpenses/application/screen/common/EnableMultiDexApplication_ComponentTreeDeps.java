/*
 * An empty class with no members, fields or behaviour.
 */
package com.belrorex.miexpenses.application.screen.common;

public final class EnableMultiDexApplication_ComponentTreeDeps {
}
