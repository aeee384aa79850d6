// Stand-in for the social SDK's callback manager: hands activity results to pending requests.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    /** True when the result belonged to one of its requests. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
