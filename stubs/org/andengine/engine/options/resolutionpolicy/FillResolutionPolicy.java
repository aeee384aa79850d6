// Stand-in for the engine's resolution policy.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
