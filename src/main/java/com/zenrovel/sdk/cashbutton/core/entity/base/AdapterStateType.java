/*
 * List loading states, each carrying the Korean status message to display; LOADED has an empty
 * message, and isLoaded is true only for LOADED.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

public enum AdapterStateType {

    LOADING("목록을 가져오는 중 입니다."),
    LOADED(""),
    ERROR("목록을 가져오는데 실패하였습니다."),
    REWARD_EMPTY("적립내역이 없습니다."),
    INVENTORY_EMPTY("보관된 상품이 없습니다.");

    public final String value;

    AdapterStateType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isLoaded() {
        return this == LOADED;
    }
}
