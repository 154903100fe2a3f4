// Stand-in for the Facebook SDK's CallbackManager (a sign-in service): only the result hand-off.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
