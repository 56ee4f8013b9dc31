package com.syrorel.shakeit.openprotocol;

/**
 * 오픈 프로토콜 마커
 */
public interface OpenProtocolMarker {

}
