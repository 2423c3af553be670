// Stand-in for Adjust's AdjustAdRevenue (com.adjust.sdk): ad revenue reported from one source.
package com.adjust.sdk;

public class AdjustAdRevenue {
    final String source;
    Double revenue;
    String currency;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}
