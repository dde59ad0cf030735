/*
 * Lombok @Data country with a name and ISO code, ordered by case-sensitive name comparison; a null
 * name throws.
 */
package com.belrorex.miexpenses.domain;

import lombok.Data;

@Data
public class Country implements Comparable<Country> {

    private String name;
    private String iso;

    @Override
    public int compareTo(Country another) {
        return name.compareTo(another.getName());
    }
}
