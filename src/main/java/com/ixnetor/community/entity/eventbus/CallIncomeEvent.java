/*
 * Carries this call's earnings and the running total as doubles set at construction.
 */
package com.ixnetor.community.entity.eventbus;

// 通话收益：本次收益和总收益
public class CallIncomeEvent {
    public double bonds;
    public double bondsTotal;

    public CallIncomeEvent(double bonds, double bondsTotal) {
        this.bonds = bonds;
        this.bondsTotal = bondsTotal;
    }
}
