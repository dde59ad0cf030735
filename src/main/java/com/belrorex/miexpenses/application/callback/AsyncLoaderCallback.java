/*
 * Single-method listener told when a currency load has finished.
 */
package com.belrorex.miexpenses.application.callback;

public interface AsyncLoaderCallback {

    void finishCurrencyLoad();
}
