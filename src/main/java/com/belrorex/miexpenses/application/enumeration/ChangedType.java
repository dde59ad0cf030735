/*
 * Marks which value was changed: none, cost, volume or price.
 */
package com.belrorex.miexpenses.application.enumeration;

public enum ChangedType {
    None,
    Cost,
    Volume,
    Price
}
