// Stand-in for the offerwall SDK's ad unit list.
package com.ironsource.c;

public class l {
    public enum a_2 { OFFERWALL }
}
