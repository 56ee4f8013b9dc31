/*
 * Serializable holder of a city name and a country code, kept as public fields.
 */
package com.syrorel.shakeit.common.dto;

public class LocationDto extends DtoBase {

    private static final long serialVersionUID = -3511870479656177637L;

    public String city;
    public String countryCode;
}
