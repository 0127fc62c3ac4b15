// Stand-in for the Facebook SDK's com.facebook.ProfileTracker (the SDK is left out of the build). The
// app only declares a field of this type and never creates one, so it has no members.
package com.facebook;

public abstract class ProfileTracker {
}
