package com.zenvitec.buzzad.benefit;

/**
 * Buzzad Benefit의 기능 중 노출 여부를 결정할 수 있는 항목입니다. (ex. Ads, Articles)
 */
public enum ConfigurableFeature {
    /** 광고 노출 여부 */
    AD,

    /** 기사 노출 여부 */
    ARTICLE,

    /** 외부 사용자 관리 시스템 사용 여부 */
    EXTAUTH
}
