// Stand-in for the engine's wake lock option.
package org.andengine.engine.options;

public enum WakeLockOptions {
    SCREEN_ON
}
