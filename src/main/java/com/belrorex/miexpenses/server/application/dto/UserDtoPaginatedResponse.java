/*
 * Holds one page of results, a continuation token, a flag for whether more items remain and a
 * total count, plus a result status.
 */
package com.belrorex.miexpenses.server.application.dto;

import com.belrorex.miexpenses.domain.Transferable;
import com.belrorex.miexpenses.server.application.enumerations.RequestResult;
import lombok.Data;

import java.util.List;

@Data
public class UserDtoPaginatedResponse {
    private List<Transferable> items;
    private String continuationToken;
    private boolean hasMore;
    private int itemsTotal;

    /**
     * Starts as NOK, so a response reads as failed unless a caller sets another result.
     */
    private RequestResult requestResult = RequestResult.NOK;
}
