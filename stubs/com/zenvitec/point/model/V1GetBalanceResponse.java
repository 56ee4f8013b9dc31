// Stand-in for the point server's balance answer (com.zenvitec.point.model.V1GetBalanceResponse),
// which the tree does not hold.
package com.zenvitec.point.model;

public class V1GetBalanceResponse {
    private String amount;

    public String getAmount() { return amount; }
}
