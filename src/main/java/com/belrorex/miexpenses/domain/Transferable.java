/*
 * An empty marker interface; Reminder and Share implement it.
 */
package com.belrorex.miexpenses.domain;

public interface Transferable {
}
