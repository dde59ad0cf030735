/*
 * Fluent builder for Country. iso and name start as "EUR" and "Euro", each with-method replaces
 * one value and returns the same builder, and build copies the current values into a new Country.
 */
package com.belrorex.miexpenses.application.builder;

import com.belrorex.miexpenses.domain.Country;

public class CountryBuilder {

    private String iso;
    private String name;

    private CountryBuilder() {
        iso  = "EUR";
        name = "Euro";
    }

    public static CountryBuilder countryBuilder() {
        return new CountryBuilder();
    }

    public Country build() {
        Country country = new Country();
        country.setIso(iso);
        country.setName(name);

        return country;
    }

    public CountryBuilder withISO(String iso) {
        this.iso = iso;
        return this;
    }

    public CountryBuilder withName(String name) {
        this.name = name;
        return this;
    }

}
