/* Stand-in for the game's native library (libengine2d): the one JNI call GameActivity makes, doing nothing. */
#include <jni.h>

JNIEXPORT void JNICALL Java_smash_world_bros_GameActivity_n(JNIEnv *env, jclass cls, jobject context) {
}
