/*
 * Builds a URL by appending caller text to a fixed base address. add concatenates exactly as
 * given, adding no separators or encoding.
 */
package com.belrorex.miexpenses.application.builder;

public class UrlBuilder {

    private final StringBuilder url;

    private UrlBuilder() {
        url = new StringBuilder("https://expenses.example/mve/");
    }

    public static UrlBuilder urlBuilder() {
        return new UrlBuilder();
    }

    public UrlBuilder add(String text) {
        url.append(text);
        return this;
    }

    public String build() {
        return url.toString();
    }

}
