package com.belrorex.miexpenses.domain;

import java.util.Date;

import lombok.Data;

@Data
public class Currency implements Comparable<Currency> {

    private Long id;
    private String iso;
    private double rate;
    private String name;
    private int orderId;
    private Date updatedDate;
    private boolean deleted;

    @Override
    public int compareTo(Currency another) {
        int result = 0;
        // orderId 0 means no position, so positions are compared only when both are set. iso
        // decides when either orderId is 0 or both positions are equal.
        if (orderId != 0 && another.orderId != 0) {
            result = Integer.compare(orderId, another.orderId);
        }
        if (result == 0 && iso != null && another.iso != null) {
            result = iso.compareTo(another.iso);
        }
        return result;
    }
}
