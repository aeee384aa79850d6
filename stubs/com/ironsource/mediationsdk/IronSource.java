// Stand-in for the offerwall SDK's ad unit list.
package com.ironsource.mediationsdk;

public class IronSource {
    public enum AD_UNIT { OFFERWALL }
}
