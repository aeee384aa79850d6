// Stand-in for the offerwall SDK's placement.
package com.ironsource.mediationsdk.model;

public class OfferwallPlacement {
    public final int placementId;
    public final String placementName;

    public OfferwallPlacement(int id, String name) {
        placementId = id;
        placementName = name;
    }
}
