/*
 * A final activity that reuses the no-status-bar full-screen page behaviour unchanged.
 */
package com.brasalia.six.cloud.phone.ui.h5;

public final class ActivityActivationCode extends ActivityNoStatusBarFullScreen {

}
