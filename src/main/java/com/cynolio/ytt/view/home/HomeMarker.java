package com.cynolio.ytt.view.home;

/**
 * Empty!!
 */
public interface HomeMarker {

}
