// Stand-in for the SlidingRootNav library (not served): the side the menu slides from.
package com.yarolegovich.slidingrootnav;

public enum SlideGravity {
    LEFT,
    RIGHT
}
