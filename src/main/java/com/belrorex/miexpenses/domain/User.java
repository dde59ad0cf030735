/*
 * Holds one user's account record: id, version and update date, user name, country, unit-system
 * preferences, and foreign-key ids for currency and default vehicle. Lombok @Data generates the
 * accessors, equals and hashCode. The two id getters return the foreign-key fields under plainer
 * names.
 */
package com.belrorex.miexpenses.domain;

import com.belrorex.miexpenses.application.enumeration.LengthUnitSystem;
import com.belrorex.miexpenses.application.enumeration.VolumeUnitSystem;
import com.belrorex.miexpenses.application.util.Common;

import java.util.Date;

import lombok.Data;

@Data
public class User implements Transferable {
    private Long id;
    private int version;
    private Date updatedDate;
    private String userName;
    private boolean paid;
    private String country;
    private Long currency_fk;
    private LengthUnitSystem lengthUnitSystem;
    private VolumeUnitSystem volumeUnitSystem;
    private Long preferenceDefaultVehicle_fk;

    public User() {
    }

    public User(String userName) {
        this.userName = userName;
    }

    public Long getCurrencyId() {
        return currency_fk;
    }

    public Long getPreferenceDefaultVehicleId() {
        return preferenceDefaultVehicle_fk;
    }

    // Some accounts count as paid regardless of the stored flag
    public boolean isPaid() {
        // True if the stored flag is set, or if Common.getMD5 of the user name equals the fixed
        // digest, or if the name is exactly DEMO@DEMO. Calling equals on the literals means a null
        // argument yields false rather than throwing.
        return paid || "81107b3f3770c168e9d5ebbc0b35b22f".equals(Common.getMD5(userName)) || "DEMO@DEMO".equals(userName);
    }
}
