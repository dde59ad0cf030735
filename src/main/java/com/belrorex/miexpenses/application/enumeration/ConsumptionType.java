/*
 * The two consumption units a value can be shown in, LP100 and MPG.
 */
package com.belrorex.miexpenses.application.enumeration;

public enum ConsumptionType {
    LP100,
    MPG
}
