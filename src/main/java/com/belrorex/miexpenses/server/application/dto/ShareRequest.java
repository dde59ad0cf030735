/*
 * Carries a Share with a shareUser string; the only constructor takes both values.
 */
package com.belrorex.miexpenses.server.application.dto;

import com.belrorex.miexpenses.domain.Share;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ShareRequest {
    private Share share;
    private String shareUser;
}
