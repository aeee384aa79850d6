// Stand-in for the social SDK's purchase auto-logging switch: always off.
package com.facebook.appevents.b;

public class d {
    public static boolean b() {
        return false;
    }
}
