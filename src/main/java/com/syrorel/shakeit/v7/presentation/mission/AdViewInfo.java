package com.syrorel.shakeit.v7.presentation.mission;

/**
 * 광고 뷰 정보 인터페이스입니다.
 *
 */
public interface AdViewInfo {
  /**
   * Screen size in dp, read from whichever ad view implementation is held.
   */
  int deviceWidthInDp();
  int deviceHeightInDp();
}
