// Stand-in for the social SDK's app invite dialog: it cannot show here.
package com.facebook.share.widget;

public class AppInviteDialog {
    public static boolean canShow() {
        return false;
    }
}
