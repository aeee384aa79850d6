// Stand-in for the offerwall SDK's offerwall listener.
package com.ironsource.c.f;

import com.ironsource.c.d.b;

public interface n {
    /** Opened. */
    void a();

    /** Availability changed. */
    void a(boolean available);

    /** Show failed. */
    void a(b error);

    /** Closed. */
    void b();

    /** Reading the credits failed. */
    void b(b error);

    /** Credit arrived; true when it is taken. */
    boolean a(int credits, int totalCredits, boolean totalCreditsFlag);
}
