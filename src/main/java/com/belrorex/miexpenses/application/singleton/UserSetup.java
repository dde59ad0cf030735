/*
 * Holds one user's setup choices: id, country, currency key, unit systems and social network.
 * Lombok's @Data supplies the accessors, equals, hashCode and toString. isNotComplete reports
 * whether any of the six fields is still unset.
 */
package com.belrorex.miexpenses.application.singleton;

import com.belrorex.miexpenses.application.enumeration.LengthUnitSystem;
import com.belrorex.miexpenses.application.enumeration.SocialNetwork;
import com.belrorex.miexpenses.application.enumeration.VolumeUnitSystem;

import lombok.Data;

@Data
public class UserSetup {
    private final String TAG = getClass().getSimpleName();

    public UserSetup() {
        // Leaves every field null, so a fresh instance is incomplete.
        this(null, null, null, null, null);
    }

    public UserSetup(String userId, String countryCode, Long currencyFk, LengthUnitSystem lengthUnitSystem, VolumeUnitSystem volumeUnitSystem) {
        this.userId = userId;
        this.countryCode = countryCode;
        this.currency_fk = currencyFk;
        this.lengthUnitSystem = lengthUnitSystem;
        this.volumeUnitSystem = volumeUnitSystem;
    }

    private String userId;
    private String countryCode;
    private Long currency_fk;
    private LengthUnitSystem lengthUnitSystem;
    private VolumeUnitSystem volumeUnitSystem;
    private SocialNetwork socialNetwork;

    /**
     * Neither constructor sets socialNetwork, so even an instance built with all five arguments
     * reports incomplete until setSocialNetwork receives a non-null value.
     */
    public boolean isNotComplete() {
        return userId == null
                || countryCode == null
                || currency_fk == null
                || lengthUnitSystem == null
                || volumeUnitSystem == null
                || socialNetwork == null;
    }
}
