/*
 * Stand-in for ironSource's com.ironsource.sdk.controller.ControllerActivity, which no registry
 * serves: the handler it posts on and the runnable it posts to hide the system bars again.
 */
package com.ironsource.sdk.controller;

import android.os.Handler;

public class ControllerActivity {
    public Handler g_3;
    public Runnable h_3;
}
