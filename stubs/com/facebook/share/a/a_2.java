// Stand-in for the social SDK's app invite dialog: it cannot show here.
package com.facebook.share.a;

public class a_2 {
    public static boolean a() {
        return false;
    }
}
