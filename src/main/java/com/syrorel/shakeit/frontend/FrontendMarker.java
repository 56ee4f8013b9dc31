package com.syrorel.shakeit.frontend;

/**
 * 프론트엔드 마커
 */
public interface FrontendMarker {

}
